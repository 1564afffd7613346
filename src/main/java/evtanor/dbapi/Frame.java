/*
 * Links a lexical unit to one frame type through two required many-to-one joins; the frame text
 * itself lives in the FrameType row and is read through getData. When a lexical unit is deleted,
 * EvtaNor.removeLexUnit logs each of its frames with toLogString and then removes it. A new Frame
 * gets its id from a table generator when it is persisted.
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

/**
 * The object-relational mapping of the table frame_table: a selectional restriction frame
 * (a FrameType) of a lexical unit.
 */
@Entity
@Table(name = "frame_table")
@NamedQueries({
	// Unlike the findAll queries of the reference tables, this one has no ORDER BY, so the row
	// order is not fixed.
	@NamedQuery(name = "Frame.findAll", query = "SELECT f FROM Frame f"),
	@NamedQuery(name = "Frame.findById", query = "SELECT f FROM Frame f WHERE f.id = :id"),
	@NamedQuery(name = "Frame.findByLexUnit", query = "SELECT f FROM Frame f WHERE f.lexUnit = :lexUnit")})
public class Frame implements Serializable {

	private static final long serialVersionUID = 1L;
	// The id is drawn from the frame_id row of id_generation_table; allocationSize 1 makes each
	// new frame read and raise that counter once rather than reserve a block.
	@Id
	@TableGenerator(name = "id_gen_frame", table = "id_generation_table", pkColumnName = "generated_key", valueColumnName = "generated_value", pkColumnValue = "frame_id", allocationSize = 1)
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "id_gen_frame")
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;
	// Both joins are non-null columns, and getData, toLogString and toString dereference them, so
	// a frame type and a lexical unit must be set before those are called.
	@JoinColumn(name = "frame_type_id", referencedColumnName = "id", nullable = false)
	@ManyToOne(optional = false)
	private FrameType frameType;
	@JoinColumn(name = "lex_unit_id", referencedColumnName = "id", nullable = false)
	@ManyToOne(optional = false)
	private LexUnit lexUnit;

	public Frame() {}

	public Integer getId() {
		return id;
	}

	public FrameType getFrameType() {
		return frameType;
	}

	public void setFrameType(FrameType frameType) {
		this.frameType = frameType;
	}

	public LexUnit getLexUnit() {
		return lexUnit;
	}

	public void setLexUnit(LexUnit lexUnit) {
		this.lexUnit = lexUnit;
	}

	/** Returns the frame string of the frame type. */
	public String getData() {
		// Throws NullPointerException while frameType is unset.
		return frameType.getFrame();
	}

	@Override
	public int hashCode() {
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof Frame)) {
			return false;
		}
		Frame other = (Frame) object;
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	public String toLogString() {
		// EvtaNor.removeLexUnit calls this before removing the frame, while lexUnit is still set.
		return "lex unit: " + getLexUnit().getOrthForm() + ", frame: " + getData();
	}

	@Override
	public String toString() {
		return "Frame id: " + getId() + ", frame: " + getData() + ", lex unit: " + getLexUnit().getId();
	}

	public String toXml() {
		// For a frame type whose frame is F this yields "<frame>F</frame>" and a newline, with F
		// inserted as it stands.
		return "<frame>" + getData() + "</frame>\n";
	}
}
