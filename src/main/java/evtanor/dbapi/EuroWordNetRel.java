/*
 * Maps each row of ewn_relation_table to an entity whose values come from the row, since there are
 * no setters. EvtaNor.getEwnRelationByName finds one by name through findByName. addIliRecord uses
 * that lookup to attach the relation to a new ILI record, so an unknown name leaves the record's
 * relation null.
 */
package evtanor.dbapi;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

/**
 * The object-relational mapping of the table ewn_relation_table.
 */
@Entity
@Table(name = "ewn_relation_table")
@NamedQueries({
	@NamedQuery(name = "EuroWordNetRel.findAll", query = "SELECT x FROM EuroWordNetRel x ORDER BY x.id"),
	@NamedQuery(name = "EuroWordNetRel.findById", query = "SELECT x FROM EuroWordNetRel x WHERE x.id = :id"),
	@NamedQuery(name = "EuroWordNetRel.findByName", query = "SELECT x FROM EuroWordNetRel x WHERE x.name = :name")})
public class EuroWordNetRel implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;

	@Column(name = "name")
	private String name;

	/** Constructor. Is needed for JPA. */
	public EuroWordNetRel() {
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public int hashCode() {
		// Hashes by id alone to agree with equals; a null id gives 0.
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof EuroWordNetRel)) {
			return false;
		}
		EuroWordNetRel other = (EuroWordNetRel) object;
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	@Override
	public String toString() {
		// This name is what EvtaNor.getEwnRelationStrings collects, in the id order of findAll.
		return name;
	}
}
