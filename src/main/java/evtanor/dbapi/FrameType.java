/*
 * Maps frame_type_table rows to entities with no setters, so the frame text comes from the row.
 * Frame holds one of these and returns its text through getData. EvtaNor.getFrameTypeByFrame finds
 * one by that text, giving null when no row matches.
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
 * The object-relational mapping of the table frame_type_table.
 */
@Entity
@Table(name = "frame_type_table")
@NamedQueries({
	// findAll sorts by id; EvtaNor.getFrameTypeStrings turns each row into its frame text in that
	// order.
	@NamedQuery(name = "FrameType.findAll", query = "SELECT x FROM FrameType x ORDER BY x.id"),
	@NamedQuery(name = "FrameType.findById", query = "SELECT x FROM FrameType x WHERE x.id = :id"),
	@NamedQuery(name = "FrameType.findByFrame", query = "SELECT x FROM FrameType x WHERE x.frame = :frame")})
public class FrameType implements Serializable {

	private static final long serialVersionUID = 1L;

	@Id
	@Basic(optional = false)
	@Column(name = "id", nullable = false)
	private Integer id;

	@Column(name = "frame")
	private String frame;

	/** Constructor. Is needed for JPA. */
	public FrameType() {
	}

	public Integer getId() {
		return id;
	}

	public String getFrame() {
		return frame;
	}

	@Override
	public int hashCode() {
		// Id-based hash consistent with equals; a null id gives 0.
		return (id != null ? id.hashCode() : 0);
	}

	@Override
	public boolean equals(Object object) {
		if (!(object instanceof FrameType)) {
			return false;
		}
		FrameType other = (FrameType) object;
		return (this.id == null) ? other.id == null : this.id.equals(other.id);
	}

	@Override
	public String toString() {
		return frame;
	}
}
