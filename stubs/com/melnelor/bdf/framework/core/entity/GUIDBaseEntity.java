/*
 * Replacement, in stubs/, for the framework class of this name: written from this module's calls.
 */
package com.melnelor.bdf.framework.core.entity;

import java.io.Serializable;
import java.util.UUID;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;

/**
 * Generated id and a guid that is set on persist when empty; mapped on the getters, so the
 * entities are read through their properties.
 */
@MappedSuperclass
public abstract class GUIDBaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer id;

	private String guid;

	@Id
	@GeneratedValue
	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	@PrePersist
	void fillGuid() {
		if (guid == null || guid.isEmpty()) {
			guid = UUID.randomUUID().toString();
		}
	}
}
