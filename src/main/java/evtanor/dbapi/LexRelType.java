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
 * The object-relational mapping of the table lex_rel_type_table. A relation type has a name, read from the
 * from side of a relation, and may have an inverse name, read from the to side.
 */
@Entity
@Table(name = "lex_rel_type_table")
@NamedQueries({
	@NamedQuery(name = "LexRelType.findAll", query = "SELECT t FROM LexRelType t ORDER BY t.id"),
	@NamedQuery(name = "LexRelType.findById", query = "SELECT t FROM LexRelType t WHERE t.id = :id"),
	@NamedQuery(name = "LexRelType.findByName", query = "SELECT t FROM LexRelType t WHERE t.name = :name"),
	@NamedQuery(name = "LexRelType.findByInv", query = "SELECT t FROM LexRelType t WHERE t.inverse = :inv")})
public class LexRelType implements Serializable {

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

	/** Constructor. Is needed for JPA. */
	public LexRelType() {
	}

	public LexRelType(Integer id, String direction, String name) {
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

	@Override
	public int hashCode() {
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof LexRelType)) {
			return false;
		}
		LexRelType other = (LexRelType) object;
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	@Override
	public String toString() {
		return name;
	}
}
