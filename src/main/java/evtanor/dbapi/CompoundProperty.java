/*
 * Maps each row of compound_property_table to an entity that the named queries load; there are no
 * setters, so its values come from the row. EvtaNor.getCompoundPropertyStrings runs findAll and
 * collects each row's toString. That list therefore holds the property column in id order.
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
 * The object-relational mapping of the table compound_property_table.
 */
@Entity
@Table(name = "compound_property_table")
@NamedQueries({
	// findAll sorts by id, which fixes the order of the name list EvtaNor builds from it.
	@NamedQuery(name = "CompoundProperty.findAll", query = "SELECT x FROM CompoundProperty x ORDER BY x.id"),
	@NamedQuery(name = "CompoundProperty.findById", query = "SELECT x FROM CompoundProperty x WHERE x.id = :id"),
	@NamedQuery(name = "CompoundProperty.findByProperty", query = "SELECT x FROM CompoundProperty x WHERE x.property = :property")})
public class CompoundProperty implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;

	@Column(name = "property")
	private String property;

	/** Constructor. Is needed for JPA. */
	public CompoundProperty() {
	}

	public Integer getId() {
		return id;
	}

	public String getProperty() {
		return property;
	}

	@Override
	public int hashCode() {
		// Hashes by id alone, so it agrees with equals; an entity without an id hashes to 0.
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof CompoundProperty)) {
			return false;
		}
		CompoundProperty other = (CompoundProperty) object;
		// Only ids are compared, so two instances with null ids count as equal, whatever their
		// property text.
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	@Override
	public String toString() {
		return property;
	}
}
