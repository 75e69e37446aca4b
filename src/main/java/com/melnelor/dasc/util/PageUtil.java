package com.melnelor.dasc.util;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

public class PageUtil {

	/**
	 * pageIndex is one-based, so page 1 is the first page.
	 */
	public static Pageable getPageable(Integer pageIndex, Integer pageSize) {
		// pageIndex 1 becomes page 0; a null argument throws on unboxing.
		return new PageRequest(pageIndex - 1, pageSize);
	}
}
