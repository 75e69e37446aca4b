/*
 * Supplies the delete-relations-on-departure setting by reading the property
 * realtime-strategy.delete-relations-when-user-dimission once, when Spring builds the service.
 */
package com.melnelor.dasc.account.impl;

import com.melnelor.dasc.account.api.RealtimeStrategySvc;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Reads the realtime strategy from the application's settings.
 */
@Service
public class RealtimeStrategySvcImpl implements RealtimeStrategySvc {

	/**
	 * There is no default after the key, so startup fails if the property is absent.
	 */
	@Value("${realtime-strategy.delete-relations-when-user-dimission}")
	boolean deleteRelationsWhenUserDimission;

	@Override
	public boolean getDeleteRelationsWhenUserDimission() {
		return deleteRelationsWhenUserDimission;
	}
}
