/*
 * Stores one usage example for a required lex unit in example_table, optionally tagged with a
 * frame type. getFrame gives null-safe access to the frame string. toString, toXml and toLogString
 * each handle a missing frame differently. The named queries look examples up by id, by exact text
 * or by lex unit.
 */
package evtanor.dbapi;

import evtanor.export.ExportToXml;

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
@Table(name = "example_table")
@NamedQueries({
    @NamedQuery(name = "Example.findAll", query = "SELECT e FROM Example e"),
    @NamedQuery(name = "Example.findById", query = "SELECT e FROM Example e WHERE e.id = :id"),
    @NamedQuery(name = "Example.findByText", query = "SELECT e FROM Example e WHERE e.text = :text"),
    @NamedQuery(name = "Example.findByLexUnit", query = "SELECT e FROM Example e WHERE e.lexUnit = :lexUnit")})
public class Example implements Serializable {

	private static final long serialVersionUID = 1L;
	@Id
	@TableGenerator(name = "id_gen_example", table = "id_generation_table", pkColumnName = "generated_key", valueColumnName = "generated_value", pkColumnValue = "example_id", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "id_gen_example")
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;
	// The text is required, and the length of Integer.MAX_VALUE keeps the mapping from capping how
	// long an example can be.
	@Basic(optional = false)
	@Column(name = "text", nullable = false, length = Integer.MAX_VALUE)
	private String text;
	@JoinColumn(name = "frame_type_id", referencedColumnName = "id")
	@ManyToOne
	private FrameType frameType;
	@JoinColumn(name = "lex_unit_id", referencedColumnName = "id", nullable = false)
	@ManyToOne(optional = false)
	private LexUnit lexUnit;

	public Example() {}

	public Example(Integer id) {
		this.id = id;
	}

	public Example(Integer id, String text) {
		this.id = id;
		this.text = text;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	// Returns null instead of throwing when no frame type is linked. toString and toXml rely on
	// this.
	public String getFrame() {
		if (frameType != null) {
			return frameType.getFrame();
		} else {
			return null;
		}
	}

	public FrameType getFrameType() {
		return frameType;
	}

	public void setFrameType(FrameType frame) {
		this.frameType = frame;
	}

	public LexUnit getLexUnit() {
		return lexUnit;
	}

	public void setLexUnit(LexUnit lexUnit) {
		this.lexUnit = lexUnit;
	}

	// Hash and equality depend only on the id: id 3 hashes to 3, and two examples with null ids
	// are equal.
	@Override
	public int hashCode() {
		int hash = 0;
		hash += (id != null ? id.hashCode() : 0);
		return hash;
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Example)) {
			return false;
		}
		Example other = (Example) object;
		if ((this.id == null && other.id != null)
				|| (this.id != null && !this.id.equals(other.id))) {
			return false;
		}
		return true;
	}

	// A missing frame prints as "none" here, while toString prints "null". Example: "lex unit: X,
	// frame: none, text: T". The lex unit must be set.
	public String toLogString() {
		String logString = "lex unit: " + getLexUnit().getOrthForm() + ", frame: ";
		if (getFrameType() != null) {
			logString += getFrameType().getFrame();
		} else {
			logString += "none";
		}
		logString += ", text: " + getText();
		return logString;
	}

	@Override
	public String toString() {
		return "Example id: " + getId() + ", text: " + getText() + ", frame: " +
				getFrame() + ", lex unit: " + getLexUnit().getId();
	}

	// The text goes through ExportToXml.makeStringXmlConform before insertion. The exframe element
	// is left out when there is no frame, so text "T" alone gives
	// <example><text>T</text></example> followed by a newline.
	public String toXml() {
		String exampleAsXml = "<example>" +
				"<text>" +
				ExportToXml.makeStringXmlConform(getText()) + "</" + "text" + ">";
		if (getFrame() != null) {
			exampleAsXml += "<exframe>" + getFrame() + "</" +
					"exframe" + ">";
		}
		exampleAsXml += "</example>\n";
		return exampleAsXml;
	}
}
