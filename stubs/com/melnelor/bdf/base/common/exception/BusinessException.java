/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.base.common.exception;

import java.text.MessageFormat;

/**
 * A business rule was broken; the message fills {0}-style placeholders with the args.
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BusinessException(String message, Object... args) {
		super(args.length == 0 ? message : MessageFormat.format(message, args));
	}
}
