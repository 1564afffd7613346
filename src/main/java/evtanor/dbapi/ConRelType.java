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
 * The object-relational mapping of the table con_rel_type_table. A relation type has a name, read from the
 * from side of a relation, and may have an inverse name, read from the to side.
 */
@Entity
@Table(name = "con_rel_type_table")
@NamedQueries({
	@NamedQuery(name = "ConRelType.findAll", query = "SELECT t FROM ConRelType t ORDER BY t.id"),
	@NamedQuery(name = "ConRelType.findById", query = "SELECT t FROM ConRelType t WHERE t.id = :id"),
	@NamedQuery(name = "ConRelType.findByName", query = "SELECT t FROM ConRelType t WHERE t.name = :name"),
	@NamedQuery(name = "ConRelType.findByInv", query = "SELECT t FROM ConRelType t WHERE t.inverse = :inv")})
public class ConRelType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;

	/** "one" for a relation with one direction, "both" for a symmetric one. */
	@Column(name = "direction")
	private String direction;

	@Basic(optional = false)
	@Column(name = "name", nullable = false)
	private String name;

	@Column(name = "inverse")
	private String inverse;

	/** Whether the relation is transitive, as hyperonymy is. */
	@Column(name = "transitive")
	private Boolean transitive;

	/** Constructor. Is needed for JPA. */
	public ConRelType() {
	}

	public ConRelType(Integer id, String direction, String name) {
		this.id = id;
		this.direction = direction;
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public String getDirection() {
		return direction;
	}

	public String getName() {
		return name;
	}

	public String getInverse() {
		return inverse;
	}

	public void setInverse(String inverse) {
		this.inverse = inverse;
	}

	public void setTransitive(Boolean transitive) {
		this.transitive = transitive;
	}

	@Override
	public int hashCode() {
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ConRelType)) {
			return false;
		}
		ConRelType other = (ConRelType) object;
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	@Override
	public String toString() {
		return name;
	}
}
