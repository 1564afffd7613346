/*
 * Maps each row of compound_category_table to an entity that the named queries load; there are no
 * setters, so its values come from the row. EvtaNor.getCompoundCategoryStrings runs findAll and
 * collects each row's toString. That list therefore holds the category column in id order.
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
 * The object-relational mapping of the table compound_category_table.
 */
@Entity
@Table(name = "compound_category_table")
@NamedQueries({
	// findAll sorts by id, which fixes the order of the name list EvtaNor builds from it.
	@NamedQuery(name = "CompoundCategory.findAll", query = "SELECT x FROM CompoundCategory x ORDER BY x.id"),
	@NamedQuery(name = "CompoundCategory.findById", query = "SELECT x FROM CompoundCategory x WHERE x.id = :id"),
	@NamedQuery(name = "CompoundCategory.findByCategory", query = "SELECT x FROM CompoundCategory x WHERE x.category = :category")})
public class CompoundCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;

	@Column(name = "category")
	private String category;

	/** Constructor. Is needed for JPA. */
	public CompoundCategory() {
	}

	public Integer getId() {
		return id;
	}

	public String getCategory() {
		return category;
	}

	@Override
	public int hashCode() {
		// Hashes by id alone, so it agrees with equals; an entity without an id hashes to 0.
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof CompoundCategory)) {
			return false;
		}
		CompoundCategory other = (CompoundCategory) object;
		// Only ids are compared, so two instances with null ids count as equal, whatever their
		// category text.
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	@Override
	public String toString() {
		return category;
	}
}
