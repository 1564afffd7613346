/*
 * Persists one directed relation between two synsets in con_rel_table, typed by a ConRelType. All
 * three links are required columns. toXml, toString and toLogString read them without null checks,
 * so they must be set before any output. The named queries select relations by either end, by
 * type, or by an end plus a type. findByToSynsetWithBackRelation joins the relation types and
 * returns incoming relations whose type direction is not 'one'.
 */
package evtanor.dbapi;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "con_rel_table")
@NamedQueries({ @NamedQuery(name = "ConRel.findAll", query = "SELECT c FROM ConRel c"),
		@NamedQuery(name = "ConRel.findById", query = "SELECT c FROM ConRel c WHERE c.id = :id"),
		@NamedQuery(name = "ConRel.findByFromSynset", query = "SELECT c FROM ConRel c WHERE c.fromSynset = :fromSynset"),
		@NamedQuery(name = "ConRel.findByToSynset", query = "SELECT c FROM ConRel c WHERE c.toSynset = :toSynset"),
		@NamedQuery(name = "ConRel.findByFromSynsetAndRelType", query = "SELECT c FROM ConRel c WHERE c.fromSynset = :fromSynset and c.relType = :relType"),
		@NamedQuery(name = "ConRel.findByToSynsetAndRelType", query = "SELECT c FROM ConRel c WHERE c.toSynset = :toSynset and c.relType = :relType"),
		@NamedQuery(name = "ConRel.findByToSynsetWithBackRelation", query = "SELECT c FROM ConRel c, ConRelType t WHERE c.relType = t.id AND c.toSynset = :toSynset AND t.direction != 'one'"),
		@NamedQuery(name = "ConRel.findByRelType", query = "SELECT c FROM ConRel c WHERE c.relType = :relType") })
public class ConRel implements Serializable {

	private static final long serialVersionUID = 1L;
	// Ids come from the "con_rel_id" row of id_generation_table, one per insert because
	// allocationSize is 1. The id is null before persist unless it was passed to the constructor.
	@Id
	@Basic(optional = false)
	@TableGenerator(name = "id_gen_con_rel", table = "id_generation_table", pkColumnName = "generated_key", valueColumnName = "generated_value", pkColumnValue = "con_rel_id", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "id_gen_con_rel")
	@Column(name = "id", nullable = false)
	private Integer id;
	@JoinColumn(name = "rel_type_id", referencedColumnName = "id", nullable = false)
	@ManyToOne(optional = false)
	private ConRelType relType;
	@JoinColumn(name = "from_synset_id", referencedColumnName = "id", nullable = false)
	@ManyToOne(optional = false)
	private Synset fromSynset;
	@JoinColumn(name = "to_synset_id", referencedColumnName = "id", nullable = false)
	@ManyToOne(optional = false)
	private Synset toSynset;

	public ConRel() {}

	public ConRel(Integer id) {
		this.id = id;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public ConRelType getRelType() {
		return relType;
	}

	public void setRelType(ConRelType relType) {
		this.relType = relType;
	}

	public Synset getFromSynset() {
		return fromSynset;
	}

	public void setFromSynset(Synset fromSynset) {
		this.fromSynset = fromSynset;
	}

	public Synset getToSynset() {
		return toSynset;
	}

	public void setToSynset(Synset toSynset) {
		this.toSynset = toSynset;
	}

	// Hash and equality both use only the id: id 12 hashes to 12, a null id hashes to 0, and two
	// relations with null ids compare equal.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof ConRel)) {
			return false;
		}
		ConRel other = (ConRel) object;
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	// Synset ids get an "s" prefix, and each attribute is followed by a space, which leaves a
	// space before "/>". Example: type "R" with direction "D" and inverse "I", from synset 10 to
	// synset 20, gives <con_rel name="R" from="s10" to="s20" dir="D" inv="I" />.
	public String toXml() {
		String conRelAsXml = "<con_rel name=\"" +
				getRelType().getName() + "\" " +
				"from" + "=\"s" + getFromSynset().getId() + "\" " +
				"to" + "=\"s" + getToSynset().getId() + "\" " +
				"dir" + "=\"" + getRelType().getDirection() + "\" ";
		// The inv attribute is written only when the relation type names an inverse.
		if (getRelType().getInverse() != null) {
			conRelAsXml += "inv=\"" + getRelType().getInverse() + "\" ";
		}
		conRelAsXml += "/>\n";
		return conRelAsXml;
	}

	@Override
	public String toString() {
		// Embeds the synsets' own toString output rather than their ids.
		return "ConRel id: " + id + ", relation type: " + relType.getName() +
				", from synset: " + fromSynset + ", to synset: " + toSynset;
	}

	// Shows both ends by their orthographic forms instead of ids. This calls into both synsets, so
	// both must be set.
	public String toLogString() {
		return relType.getName() + ", from: " + fromSynset.getAllOrthForms() +
				", to: " + toSynset.getAllOrthForms();
	}
}
