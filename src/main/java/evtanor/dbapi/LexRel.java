/*
 * Maps one row of lex_rel_table to a JPA entity: a typed, directed link from one LexUnit to
 * another, where the type and both ends are all required. Ids are drawn one value at a time from
 * the lex_rel_id row of id_generation_table. The named queries find relations by either end or by
 * type. toXml renders a relation as a lex_rel element whose name, direction and optional inverse
 * come from the LexRelType, with unit ids prefixed by l.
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
 * A lexical relation between two LexUnits, stored in lex_rel_table.
 *
 * XML form: <lex_rel name= from= to= dir= inv= />
 *
 * @see LexRelType
 * @see LexUnit
 */
@Entity
@Table(name = "lex_rel_table")
@NamedQueries({
    // findByFromLexUnitWithoutArg drops relations whose type id is 2 or 3;
    // findByToLexUnitWithBackRelation joins LexRelType and keeps only incoming relations whose
    // type direction is not 'one'.
    @NamedQuery(name = "LexRel.findAll", query = "SELECT l FROM LexRel l"),
    @NamedQuery(name = "LexRel.findById", query = "SELECT l FROM LexRel l WHERE l.id = :id"),
    @NamedQuery(name = "LexRel.findByFromLexUnit", query = "SELECT c FROM LexRel c WHERE c.fromLexUnit = :fromLexUnit"),
    @NamedQuery(name = "LexRel.findByFromLexUnitWithoutArg", query = "SELECT c FROM LexRel c WHERE c.fromLexUnit = :fromLexUnit AND c.relType != 2 AND c.relType != 3"),
    @NamedQuery(name = "LexRel.findByToLexUnit", query = "SELECT c FROM LexRel c WHERE c.toLexUnit = :toLexUnit"),
    @NamedQuery(name = "LexRel.findByToLexUnitWithBackRelation", query = "SELECT c FROM LexRel c, LexRelType t WHERE c.relType = t.id AND c.toLexUnit = :toLexUnit AND t.direction != 'one'"),
    @NamedQuery(name = "LexRel.findByRelType", query = "SELECT l FROM LexRel l WHERE l.relType = :relType") })
public class LexRel implements Serializable {
    private static final long serialVersionUID = 1L;

    // Attribute des Entities   ------------------------------
    @Id
    @Basic(optional = false)
    @TableGenerator(name = "id_gen_lex_rel", table = "id_generation_table", pkColumnName = "generated_key", valueColumnName = "generated_value", pkColumnValue = "lex_rel_id", allocationSize = 1)

    @GeneratedValue(strategy = GenerationType.TABLE, generator = "id_gen_lex_rel")
    @Column(name = "id", nullable = false)
    private Integer id;
    
    // toXml, toString and toLogString all dereference the type, so it must be set before any of
    // them is called.
    @JoinColumn(name="rel_type_id", referencedColumnName="id", nullable=false)
    @ManyToOne(optional = false)
    private LexRelType relType;
    
    // toLogString calls getOrthForm on both ends, so both must be set before logging.
    @JoinColumn(name="from_lex_unit_id", referencedColumnName="id", nullable=false)
    @ManyToOne(optional = false)
    private LexUnit fromLexUnit;
    
    @JoinColumn(name="to_lex_unit_id", referencedColumnName="id", nullable=false)
    @ManyToOne(optional = false)
    private LexUnit toLexUnit;
    

    // Konstruktoren   ---------------------------
    public LexRel() {
    }

    public LexRel(Integer id) {
        this.id = id;
    }

    // Java Spezifische Methoden   -------------------
    public int getId() {
        // Unboxes the Integer id, so calling getId on a relation that has no id yet throws
        // NullPointerException.
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LexRelType getRelType() {
        return relType;
    }

    public void setRelType(LexRelType relType) {
        this.relType = relType;
    }

    public LexUnit getFromLexUnit() {
        return fromLexUnit;
    }

    public void setFromLexUnit(LexUnit fromLexUnit) {
        this.fromLexUnit = fromLexUnit;
    }

    public LexUnit getToLexUnit() {
        return toLexUnit;
    }

    public void setToLexUnit(LexUnit toLexUnit) {
        this.toLexUnit = toLexUnit;
    }


    // Tools   --------------------------------
    @Override
    public int hashCode() {
        int hash = 0;
        // The hash depends on id alone, matching equals; relations with a null id all hash to 0.
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof LexRel)) {
            return false;
        }
        LexRel other = (LexRel) object;
        // Relations are equal when both ids are null or both hold equal values; the type and the
        // ends are not compared.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    /**
     * Creates XML string for LexRel.
     * Format: <lex_rel name= from= to= dir= inv=/>
     *
     * @return  XML-formatted string encoding all LexRel information
     */
    public String toXml() {
        
        // Example: a relation from unit 5 to unit 9 writes from="l5" to="l9"; dir is always
        // written, so a null direction appears as the text null.
        String lexRelAsXml = "<lex_rel " + "name=\"" + getRelType().getName()       + "\" " +
                                           "from"   + "=\"l" + getFromLexUnit().getId() + "\" " +
                                           "to"     + "=\"l" + getToLexUnit().getId() + "\" " +
                                           "dir"    + "=\"" + getRelType().getDirection()   + "\" ";

        // The inv attribute appears only when the type defines an inverse; otherwise the element
        // has no inv at all.
        if (getRelType().getInverse() != null)
            lexRelAsXml += "inv=\"" + getRelType().getInverse()   + "\" ";
            
        lexRelAsXml +=    "/>\n";
        
        return lexRelAsXml;
    }

    @Override
    public String toString() {
        
        // Embeds the LexUnits' own toString output for both ends.
        return "LexRel id: " + id + ", relation type: " + relType.getName() + ", from lex unit: " + fromLexUnit + ", to lex unit: " + toLexUnit;
    }

    public String toLogString() {
        return relType.getName() + ", from: " + fromLexUnit.getOrthForm() + ", to: " + toLexUnit.getOrthForm();
    }


}
