package evtanor.dbapi;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

/**
 * The object-relational mapping of the table synset_id_table.
 * This table saves a mapping from a synsetId to its (internal evtanor) string ID.
 */

@Entity
@Table(name = "synset_id_table", uniqueConstraints = {
		@UniqueConstraint(columnNames = {"id"})})
@NamedQueries({
	@NamedQuery(name = "SynsetId.findAll", query = "SELECT s FROM SynsetId s"),
	@NamedQuery(name = "SynsetId.findByTextId", query = "SELECT s FROM SynsetId s WHERE s.textId = :textId"),
	@NamedQuery(name = "SynsetId.findById", query = "SELECT s FROM SynsetId s WHERE s.id = :id")})
public class SynsetId implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The old ID (string).
	 */
    @Id
    @Basic(optional = false)
    @Column(name = "text_id", nullable = false, length = Integer.MAX_VALUE)
    private String textId;

    /**
     * The new ID (int).
     */
    @Basic(optional = false)
    @Column(name = "id", nullable = false)
    private int id;

    /**
     * Creates a new SynsetId.
     */
    public SynsetId() {
    }

    
    /**
     * Creates a new SynsetId with a known old ID. 
     * @param textId	The old ID as String.
     */
    public SynsetId(String textId) {
    	// id stays 0 until setId is called. The id column is unique and non-null, so persisting
    	// two such instances conflicts.
    	this.textId = textId;
    }

    
    /**
     * Creates a new SynsetId with a known old ID and a corresponding new ID.
     * @param textId	The old ID as String.
     * @param id		The new ID as int.
     */
    public SynsetId(String textId, int id) {
        this.textId = textId;
        this.id = id;
    }


    /**
     * Return the old ID of a SynsetId.
     * @return The old ID as String.
     */
    public String getTextId() {
        return textId;
    }

    /**
     * Sets the oldId.
     * @param textId	The old ID.
     */
    public void setTextId(String textId) {
        this.textId = textId;
    }


    /**
     * Returns the new ID of a synset.
     * @return The new (int) ID.
     */
    public int getId() {
        return id;
    }

    
    /**
     * Sets the new ID of a synset.
     * @param id	The new ID.
     */
    public void setId(int id) {
        this.id = id;
    }

    
    // Identity rests on textId, the primary key. id plays no part, so two mappings with the same
    // text id but different ids are equal.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (textId != null ? textId.hashCode() : 0);
        return hash;
    }

    
    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof SynsetId)) {
            return false;
        }
        SynsetId other = (SynsetId) object;
        // Two instances whose textId is null count as equal.
        if ((this.textId == null && other.textId != null) || (this.textId != null && !this.textId.equals(other.textId))) {
            return false;
        }
        return true;
    }
    

    @Override
    public String toString() {
        return "evtanor.entity.SynsetIdTable[textId=" + textId + "]";
    }
}
