/*
 * JPA entity for rows of lex_unit_id_table, each pairing a text id, which is the primary key, with
 * a numeric id that the table constraint keeps unique. The named queries look a row up by either
 * key or list all rows. Equality and hashing use only the text id, matching the primary key.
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
import javax.persistence.UniqueConstraint;

/** Allows access to the values stored in the table lex_unit_id_table.
 * This table assigns a unique (numerical) lex unit id to every lex unit (by its text id).
 *
 */
@Entity
@Table(name = "lex_unit_id_table", uniqueConstraints = {@UniqueConstraint(columnNames = {"id"})})
@NamedQueries({
    @NamedQuery(name = "LexUnitId.findAll", query = "SELECT l FROM LexUnitId l"),
    @NamedQuery(name = "LexUnitId.findByTextId", query = "SELECT l FROM LexUnitId l WHERE l.textId = :textId"),
    @NamedQuery(name = "LexUnitId.findById", query = "SELECT l FROM LexUnitId l WHERE l.id = :id")}) 
public class LexUnitId implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Basic(optional = false)
    @Column(name = "text_id", nullable = false, length = Integer.MAX_VALUE)
    private String textId;
    // Nothing generates this value, so the caller must set it through the two-argument constructor
    // or setId before persisting. Otherwise it stays 0, and a second row left at 0 would break the
    // unique constraint.
    @Basic(optional = false)
    @Column(name = "id", nullable = false)
    private int id;

    public LexUnitId() {
    }

    public LexUnitId(String textId) {
        this.textId = textId;
    }

    public LexUnitId(String textId, int id) {
        this.textId = textId;
        this.id = id;
    }

    public String getTextId() {
        return textId;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Hashes the text id alone, so objects that are equal also hash alike. A null text id
        // gives 0.
        hash += (textId != null ? textId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof LexUnitId)) {
            return false;
        }
        LexUnitId other = (LexUnitId) object;
        // Two objects whose text ids are both null count as equal. The numeric id is never
        // compared.
        if ((this.textId == null && other.textId != null) || (this.textId != null && !this.textId.equals(other.textId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "evtanor.entity.LexUnitIdTable[textId=" + textId + "]";
    }
    
}
