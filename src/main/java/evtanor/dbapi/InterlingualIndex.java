/*
 * Maps one row of ili_table to a JPA entity that ties a LexUnit to a word, a paraphrase and
 * identifiers on the Princeton WordNet side (2.0 and 3.0 ids), plus an EuroWordNetRel. The named
 * queries look records up by one column each. Synonyms live in the separate IliPwn20Synonym
 * entity: they are fetched through its findByIli query on every read and added one at a time by
 * addPwn20Synonym, which persists and logs each new row. toXml renders a record and its synonyms
 * as an iliRecord element.
 */
package evtanor.dbapi;

import evtanor.logging.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
 * Interlingual index record linking a LexUnit to Princeton WordNet entries,
 * stored in ili_table.
 */
@Entity
@Table(name = "ili_table")
@NamedQueries({
    // Each query filters on one mapped field by equality and binds a parameter of the same name;
    // findByLexUnit compares whole LexUnit entities, so it matches the referenced unit rather than
    // a raw id value.
    @NamedQuery(name = "InterlingualIndex.findAll", query = "SELECT i FROM InterlingualIndex i"),
    @NamedQuery(name = "InterlingualIndex.findById", query = "SELECT i FROM InterlingualIndex i WHERE i.id = :id"),
    @NamedQuery(name = "InterlingualIndex.findByLexUnit", query = "SELECT w FROM InterlingualIndex w WHERE w.lexUnit = :lexUnit"),
    @NamedQuery(name = "InterlingualIndex.findByGnOldSense", query = "SELECT i FROM InterlingualIndex i WHERE i.gnOldSense = :gnOldSense"),
    @NamedQuery(name = "InterlingualIndex.findByPwnWord", query = "SELECT i FROM InterlingualIndex i WHERE i.pwnWord = :pwnWord"),
    @NamedQuery(name = "InterlingualIndex.findByPwn20Id", query = "SELECT i FROM InterlingualIndex i WHERE i.pwn20Id = :pwn20Id"),
    @NamedQuery(name = "InterlingualIndex.findByPwn30Id", query = "SELECT i FROM InterlingualIndex i WHERE i.pwn30Id = :pwn30Id"),
    @NamedQuery(name = "InterlingualIndex.findBySource", query = "SELECT i FROM InterlingualIndex i WHERE i.source = :source"),
    @NamedQuery(name = "InterlingualIndex.findByPwn20Paraphrase", query = "SELECT i FROM InterlingualIndex i WHERE i.pwn20Paraphrase = :pwn20Paraphrase") })
public class InterlingualIndex implements Serializable {
    private static final long serialVersionUID = 1L;

    // Attribute des Entities   ------------------------------
    @Id
    @Basic(optional = false)
    @TableGenerator(name = "id_gen_ili_record", table = "id_generation_table", pkColumnName = "generated_key", valueColumnName = "generated_value", pkColumnValue = "ili_id", allocationSize = 1)

    @GeneratedValue(strategy = GenerationType.TABLE, generator = "id_gen_ili_record")
    @Column(name = "id")
    private Integer id;
    // Every record must name a LexUnit: the foreign key gn_lex_unit_id is non-null, and toXml
    // dereferences it with no check.
    @JoinColumn(name="gn_lex_unit_id", referencedColumnName="id", nullable=false)
    @ManyToOne(optional = false)
    private LexUnit lexUnit;

    // Nullable; getGnOldSense turns a missing value into -1 instead of returning null.
    @Basic(optional = true)
    @Column(name = "gn_old_sense")
    private Integer gnOldSense;
    @Basic(optional = true)
    @Column(name = "pwn_word")
    private String pwnWord;
    // Declared non-optional, and toXml writes it as it is with no null check.
    @Basic(optional = false)
    @Column(name = "pwn20_id")
    private String pwn20Id;
    // No null check on export: a null value is written as the text null, because string
    // concatenation prints it that way.
    @Column(name = "pwn30_id")
    private String pwn30Id;
    @Column(name = "pwn20_paraphrase")
    private String pwn20Paraphrase;
    @Column(name = "source")
    private String source;
    
    // toXml reads this relation's name directly, so a record needs it set before it is exported.
    @JoinColumn(name="ewn_relation", referencedColumnName="id")
    @ManyToOne(optional = false)
    private EuroWordNetRel euroWordNetRel;
    
    // Konstruktoren   ---------------------------
    public InterlingualIndex() {
    }

    public InterlingualIndex(Integer id) {
        this.id = id;
    }

    // Sets only the listed scalar fields; lexUnit and euroWordNetRel still have to be set through
    // their setters, since both joins are mapped as mandatory.
    public InterlingualIndex(Integer id, Integer gnOldSense, String pwnWord, int pwn20Sense, String pwn20Id) {
        this.id = id;
        this.gnOldSense = gnOldSense;
        this.pwnWord = pwnWord;
        this.pwn20Id = pwn20Id;
    }

    // Java Spezifische Methoden   -------------------
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public LexUnit getLexUnit() {
        return lexUnit;
    }

    public void setLexUnit(LexUnit lexUnit) {
        this.lexUnit = lexUnit;
    }

    // Returns the stored sense, or -1 when the column is null; for example, gn_old_sense NULL
    // yields -1 and a stored 3 yields 3.
    public int getGnOldSense() {
        if (gnOldSense != null) return gnOldSense;
        else return -1;
    }

    public void setGnOldSense(Integer gnOldSense) {
        this.gnOldSense = gnOldSense;
    }

    public String getPwnWord() {
        return pwnWord;
    }

    public void setPwnWord(String pwnWord) {
        this.pwnWord = pwnWord;
    }

    public String getPwn20Id() {
        return pwn20Id;
    }

    public void setPwn20Id(String pwn20Id) {
        this.pwn20Id = pwn20Id;
    }

    public String getPwn30Id() {
        return pwn30Id;
    }

    public void setPwn30Id(String pwn30Id) {
        this.pwn30Id = pwn30Id;
    }

    public String getPwn20Paraphrase() {
        return pwn20Paraphrase;
    }

    public void setPwn20Paraphrase(String pwnParaphrase) {
        this.pwn20Paraphrase = pwnParaphrase;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }



    // Relationen   -------------------------------
    public EuroWordNetRel getEuroWordNetRel() {
        return euroWordNetRel;
    }

    public void setEuroWordNetRel(EuroWordNetRel euroWordNetRel) {
        this.euroWordNetRel = euroWordNetRel;
    }

    // Runs the IliPwn20Synonym.findByIli named query with this record as the ili parameter; each
    // call runs the query again rather than reusing an earlier result.
    public List<IliPwn20Synonym> getPwn20Synonyms() {
        return EvtaNor.getEntityManager().createNamedQuery("IliPwn20Synonym.findByIli")
                .setParameter("ili", this).getResultList();
    }

    // Copies only the synonym text out of each IliPwn20Synonym, in the order the query returns
    // them; the list is empty when the record has no synonyms.
    public List<String> getPwn20SynonymStrings() {
        List<String> synonymStrings = new ArrayList<String>();
        for (IliPwn20Synonym syn : getPwn20Synonyms()) {
            synonymStrings.add(syn.getPwn20Synonym());
        }
        return synonymStrings;
    }


    // Builds a synonym row linked back to this record, persists it, logs it and returns its id;
    // the id is read after persistEntity, so the value returned and logged is the one the stored
    // row holds.
    public int addPwn20Synonym(String syn) {
        
        // add iliPwn20Synonym table entry
        IliPwn20Synonym newPwnSyn  = new IliPwn20Synonym();
        newPwnSyn.setPwn20Synonym(syn);
        newPwnSyn.setIli(this);
        EvtaNor.persistEntity(newPwnSyn);
        
        // log the new synonym
        int newPwnSynId = newPwnSyn.getId();
        // Writes the log entry under the new row's id and table name ili_pwn20_synonym_table,
        // using the synonym's own log string as the entry text.
        Log.log(newPwnSynId, "ili_pwn20_synonym_table", "all", null, newPwnSyn.toLogString());
        return newPwnSynId;
    }


    // Tools   --------------------------------
    @Override
    public int hashCode() {
        // The hash depends on id alone, matching equals; records with a null id all hash to 0.
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof InterlingualIndex)) {
            return false;
        }
        InterlingualIndex other = (InterlingualIndex) object;
        // Two records are equal when both ids are null or both hold equal values; all other fields
        // are ignored.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }


    public String toXml()
    {
        // A null paraphrase is exported as an empty attribute value instead of the text null.
        String paraphrase = "";
        if (pwn20Paraphrase != null) paraphrase = pwn20Paraphrase;

        // The source labels Erweiterung and Erweiterung2 are exported as extension1 and
        // extension2, and any other label is written unchanged; a missing source as empty.
        String sourceEng = (source != null) ? source : "";
        if (sourceEng.equals("Erweiterung")) sourceEng = "extension1";
        if (sourceEng.equals("Erweiterung2")) sourceEng = "extension2";

        // The lex unit id gets an l prefix, so unit 42 becomes lexUnitId="l42", the same form
        // LexRel.toXml uses for its from and to references.
        String iliAsXml = "<iliRecord lexUnitId=\"l" + getLexUnit().getId() + "\" " +
                          "ewnRelation" + "=\"" + euroWordNetRel.getName() + "\" ";

        // pwnWord is the only attribute left out entirely when it is null.
        if (pwnWord != null) iliAsXml += "pwnWord=\"" + pwnWord + "\" ";

        // Double quotes inside the paraphrase become &quot; so the attribute stays well formed;
        // pwn20Id and pwn30Id are concatenated as they are, so a null shows as the text null.
        iliAsXml +=       "pwn20Id=\"" + pwn20Id + "\" " +
                          "pwn30Id" + "=\"" + pwn30Id + "\" " +
                          "pwn20paraphrase" + "=\"" + paraphrase.replaceAll("\"", "&quot;") + "\" " +
                          "source" + "=\"" + sourceEng;

        // With no synonyms the element closes itself; otherwise the opening tag is closed and a
        // pwn20Synonyms block of child elements follows, ending with a closing iliRecord tag.
        if (getPwn20Synonyms().isEmpty()) iliAsXml += "\" />\n";

        else {
            iliAsXml += "\" >\n" + "<pwn20Synonyms>\n";
            // getPwn20Synonyms runs its query again here, so the loop walks a second read of the
            // synonyms, not the list tested for emptiness above.
            for (IliPwn20Synonym eSyn : getPwn20Synonyms()) {
                iliAsXml += "<pwn20Synonym>" + eSyn.getPwn20Synonym() + "</" + "pwn20Synonym" + ">" + "\n";
            }
            iliAsXml += "</pwn20Synonyms>\n" + "</iliRecord>\n";
        }

        return iliAsXml;
        
    }

    @Override
    public String toString() {
        return "evtanor.dbapi.InterlingualIndex[id=" + id + "]";
    }

    // Used for log entries; unlike toString it shows the word, both ids and the source, and prints
    // null for any unset field.
    public String toLogString() {
        return getPwnWord() + ", Pwn2.0 id: " + getPwn20Id() + ", Pwn3.0 id: " + getPwn30Id() +
                            ", " + "source" + ": " + getSource();
    }

}
