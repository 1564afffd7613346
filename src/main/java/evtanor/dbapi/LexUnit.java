package evtanor.dbapi;

import evtanor.export.ExportToXml;
import evtanor.logging.Log;

import java.beans.PropertyChangeSupport;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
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
import javax.persistence.NoResultException;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;

/** Class that contains the attributes and methods needed to get and modify lexical units.
 *
 */
@Entity
@Table(name = "lex_unit_table")
@NamedQueries({
		// The IgnoreCase queries lower-case both the stored column and the parameter.
		// findByAllOrthForms and its IgnoreCase twin match the one parameter against all four
		// spellings, so a search for an old spelling or a variant also finds the unit.
		@NamedQuery(name = "LexUnit.findAll", query = "SELECT l FROM LexUnit l"),
		@NamedQuery(name = "LexUnit.findById", query = "SELECT l FROM LexUnit l WHERE l.id = :id"),
		@NamedQuery(name = "LexUnit.findByNamedEntity", query = "SELECT l FROM LexUnit l WHERE l.namedEntity = :namedEntity"),
		@NamedQuery(name = "LexUnit.findByArtificial", query = "SELECT l FROM LexUnit l WHERE l.artificial = :artificial"),
		@NamedQuery(name = "LexUnit.findBySource", query = "SELECT l FROM LexUnit l WHERE l.source = :source"),
		@NamedQuery(name = "LexUnit.findByStyleMarking", query = "SELECT l FROM LexUnit l WHERE l.styleMarking = :styleMarking"),
		@NamedQuery(name = "LexUnit.findByOrthForm", query = "SELECT l FROM LexUnit l WHERE l.orthForm = :orthForm"),
		@NamedQuery(name = "LexUnit.findByOrthFormIgnoreCase", query = "SELECT l FROM LexUnit l WHERE LOWER(l.orthForm) = LOWER(:orthForm)"),
		@NamedQuery(name = "LexUnit.findByAllOrthForms", query = "SELECT l FROM LexUnit l WHERE l.orthForm = :orthForm OR l.orthVar = :orthForm OR l.oldOrthForm = :orthForm OR l.oldOrthVar = :orthForm"),
		@NamedQuery(name = "LexUnit.findByAllOrthFormsIgnoreCase", query = "SELECT l FROM LexUnit l WHERE LOWER(l.orthForm) = LOWER(:orthForm) OR LOWER(l.orthVar) = LOWER(:orthForm) OR LOWER(l.oldOrthForm) = LOWER(:orthForm) OR LOWER(l.oldOrthVar) = LOWER(:orthForm)"),
		@NamedQuery(name = "LexUnit.findBySynset", query = "SELECT l FROM LexUnit l WHERE l.synset = :synset"),
		@NamedQuery(name = "LexUnit.findBySynsetSortedByOrthForm", query = "SELECT l FROM LexUnit l WHERE l.synset = :synset ORDER BY l.orthForm") }) 
public class LexUnit implements Serializable {
	// Marked transient so it is not mapped to a column. It is created at field initialisation, so
	// units built through the no-argument constructor also get one.
	@Transient
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	private static final long serialVersionUID = 1L;

	// Ids come from the row keyed "lex_unit_id" in id_generation_table. With allocationSize 1,
	// each insert takes the next single value and no block of ids is reserved in memory.
	@Id
    @Basic(optional = false)
	@TableGenerator(
			name = "id_gen_lex_unit",
			table = "id_generation_table",
			pkColumnName = "generated_key",
			valueColumnName = "generated_value",
			pkColumnValue = "lex_unit_id",
			allocationSize = 1)
	@GeneratedValue(
			strategy = GenerationType.TABLE,
		    generator="id_gen_lex_unit")
	@Column(name = "id", nullable = false)
    private Integer id;

	@Basic(optional = false)
    @Column(name = "orth_form", nullable = false, length = Integer.MAX_VALUE)
    private String orthForm;

	@Column(name = "orth_var", length = Integer.MAX_VALUE)
	private String orthVar;

	@Column(name = "old_orth_form", length = Integer.MAX_VALUE)
	private String oldOrthForm;

	@Column(name = "old_orth_var", length = Integer.MAX_VALUE)
	private String oldOrthVar;
	
	@Basic(optional = false)
    @Column(name = "named_entity", nullable = false)
    private boolean namedEntity;

	@Basic(optional = false)
    @Column(name = "artificial", nullable = false)
    private boolean artificial;

	@Basic(optional = false)
    @Column(name = "source", nullable = false, length = Integer.MAX_VALUE)
    private String source;

	@Basic(optional = false)
    @Column(name = "style_marking", nullable = false)
    private boolean styleMarking;

	@Column(name = "comment", length = Integer.MAX_VALUE)
	private String comment;

    // Every unit must belong to exactly one synset. toLogString, toString and getSynonyms
    // dereference it without a null check.
    @JoinColumn(name = "synset_id", referencedColumnName = "id", nullable = false)
    @ManyToOne(optional = false)
    private Synset synset;

    // query that extracts those lex units that have the same wc and word class as the lex unit

    private static final String GET_LEX_UNIT_SENSES_QUERY = "select lex1 "
            + "from LexUnit lex1, Synset syn1 where "
            + "syn1.id = lex1.synset and "
            + "syn1.wordClass = (select syn.wordClass from Synset syn, LexUnit lex where syn.id = lex.synset and lex.id = :lexId) and "
            + "syn1.wordCategory = (select syn2.wordCategory from Synset syn2, LexUnit lex2 where syn2.id = lex2.synset and lex2.id = :lexId2) and "
            + "lex1.orthForm = :orthForm";

	// query that extracts those lex units that have the same word category as the lex unit
	
	private static final String GET_LEX_UNIT_LMF_SENSES_QUERY = "select lex1 "
            + "from LexUnit lex1, Synset syn1 where "
            + "syn1.id = lex1.synset and "
            + "syn1.wordCategory = (select syn2.wordCategory from Synset syn2, LexUnit lex2 where syn2.id = lex2.synset and lex2.id = :lexId) and "
            + "lex1.orthForm = :orthForm";

    public LexUnit() {
    }

    // Sets the id directly, without firing a property change as setId does.
    public LexUnit(Integer id) {
        this.id = id;
    }

    // Unboxes the Integer id, so this throws NullPointerException until an id has been assigned,
    // for example before the unit is persisted.
    public int getId() {
        return id;
    }

		// PropertyChangeSupport fires no event when the old and new values are equal and non-null.
		// All setters below follow this same pattern.
		public void setId(Integer id) {
        Integer oldId = this.id;
        this.id = id;
        changeSupport.firePropertyChange("id", oldId, id);
    }

    public String getOrthForm() {
        return orthForm;
    }

    public void setOrthForm(String orthForm) {
        String oldValue = this.orthForm;
        this.orthForm = orthForm;
        changeSupport.firePropertyChange("orthForm", oldValue, orthForm);
    }

	public String getOrthVar() {
		return orthVar;
	}

	public void setOrthVar(String orthVar) {
		String oldValue = this.orthVar;
		this.orthVar = orthVar;
		changeSupport.firePropertyChange("orthVar", oldValue, orthVar);
	}

	public String getOldOrthForm() {
		return oldOrthForm;
	}

	public void setOldOrthForm(String oldOrthForm) {
		String oldValue = this.oldOrthForm;
		this.oldOrthForm = oldOrthForm;
		changeSupport.firePropertyChange("oldOrthForm", oldValue, oldOrthForm);
	}

	public String getOldOrthVar() {
		return oldOrthVar;
	}

	public void setOldOrthVar(String oldOrthVar) {
		String oldValue = this.oldOrthVar;
		this.oldOrthVar = oldOrthVar;
		changeSupport.firePropertyChange("oldOrthVar", oldValue, oldOrthVar);
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		String oldValue = this.comment;
		this.comment = comment;
		changeSupport.firePropertyChange("comment", oldValue, comment);
	}
	
	/** Returns a list of all orthographic forms of this EvtaNor lexical unit.
	 * 
	 * @return The orthographic forms of this EvtaNor lexical unit.
	 */
	public List<String> getOrthForms() {
		// The order is orthForm, orthVar, oldOrthForm, oldOrthVar. orthForm is always first, even
		// when it is null.
		List<String> allOrthForms = new ArrayList<String>();
		allOrthForms.add(orthForm);
		
		// orthVar is added without a duplicate check, so it can repeat orthForm.
		if (getOrthVar() != null) {
			allOrthForms.add(orthVar);
		}
		
		// Old spellings are added only if not already present: orthForm "a" with oldOrthForm "a"
		// gives ["a"], not ["a", "a"].
		if (getOldOrthForm() != null && !allOrthForms.contains(oldOrthForm)) {
				allOrthForms.add(oldOrthForm);
		} 


		if (getOldOrthVar() != null && !allOrthForms.contains(oldOrthVar)) {
			allOrthForms.add(oldOrthVar);
		}
		
		return allOrthForms;
	}

    public boolean isNamedEntity() {
        return namedEntity;
    }

		public void setNamedEntity(boolean namedEntity) {
			boolean oldNamedEntity = this.namedEntity;
			this.namedEntity = namedEntity;
			changeSupport.firePropertyChange("namedEntity", oldNamedEntity, namedEntity);
		}

    public boolean isArtificial() {
        return artificial;
    }

	public void setArtificial(boolean artificial) {
		boolean oldArtificial = this.artificial;
		this.artificial = artificial;
		changeSupport.firePropertyChange("artificial", oldArtificial, artificial);
	}

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        String oldSource = this.source;
        this.source = source;
        changeSupport.firePropertyChange("source", oldSource, source);
    }

    public boolean isStyleMarking() {
        return styleMarking;
    }

    public void setStyleMarking(boolean styleMarking) {
        boolean oldStyleMarking = this.styleMarking;
        this.styleMarking = styleMarking;
        changeSupport.firePropertyChange("styleMarking", oldStyleMarking, styleMarking);
    }

    public Synset getSynset() {
        return synset;
    }

    public void setSynset(Synset synset) {
        Synset oldSynset = this.synset;
        this.synset = synset;
        changeSupport.firePropertyChange("synset", oldSynset, synset);
    }

	/** Returns a list of all Wiktionary senses of this EvtaNor lexical unit.
	 * 
	 * @return The Wiktionary senses of this EvtaNor lexical unit.
	 */
	public List<WiktionarySense> getWiktionarySenses() {
		return EvtaNor.getEntityManager().createNamedQuery("WiktionarySense.findByLexUnit").setParameter("lexUnit", this).getResultList();
	}
	
	/** Returns a list of all Interlingual Index (ILI) records of this EvtaNor lexical unit.
	 * 
	 * @return The ILI records of this EvtaNor lexical unit.
	 */
	public List<InterlingualIndex> getIliRecords() {
		return EvtaNor.getEntityManager().createNamedQuery("InterlingualIndex.findByLexUnit").setParameter("lexUnit", this).getResultList();
	}

    /** Returns the first compound entry for this lexical unit.
     * 
     * @return The compound entry for this lexical unit, or null if there is none.
     */
    public Compound getCompound() {
        // When several compounds name this unit, only the first in query order is returned. An
        // empty result gives null.
        List<Compound> clist = EvtaNor.getEntityManager().createNamedQuery("Compound.findByCompLexUnit").setParameter("compLexUnit", this).getResultList();
        if (!clist.isEmpty()) {
            return clist.get(0);
        } else return null;
    }


    // The hash depends on id alone, consistent with equals. A unit without an id hashes to 0, and
    // its hash changes once an id is assigned, so it should not sit in a hash-based collection
    // across persisting.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (id != null ? id.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof LexUnit)) {
            return false;
        }
        LexUnit other = (LexUnit) object;
        // Two units are equal exactly when their ids are equal. Two units that both lack an id are
        // therefore equal to each other.
        if ((this.id == null && other.id != null) || (this.id != null && !this.id.equals(other.id))) {
            return false;
        }
        return true;
    }

    /** Adds a relation to an existing lexical unit.
     *
     * @param lexRelTypeName The relation type.
     * @param relatedLexUnit The lexical unit that is related to this one.
     *
     * @return The id of the added lexical relation. Throws an Error if the database operation failed.
     */
	public int addRelation(String lexRelTypeName, LexUnit relatedLexUnit) {
		LexRel newLexRel = new LexRel();
		LexRelType lexRelType = null;
		try {
		  // No type with this name gives null, so the inverse names are tried next. When no inverse
		  // matches either, the catch below leaves lexRelType null.
		  lexRelType = (LexRelType) EvtaNor.getEntityManager().createNamedQuery("LexRelType.findByName").setParameter("name", lexRelTypeName).getResultList().stream().findFirst().orElse(null);
          if (lexRelType != null) {
		    // The relation points from this unit to relatedLexUnit.
		    newLexRel.setFromLexUnit(this);
		    newLexRel.setToLexUnit(relatedLexUnit);
          } else {
              // inv relation of a lex rel has been given
              lexRelType = (LexRelType) EvtaNor.getEntityManager().createNamedQuery("LexRelType.findByInv").setParameter("inv", lexRelTypeName).getSingleResult();
              if (lexRelType != null) {
                    // Roles are swapped here: relatedLexUnit becomes the source and this unit the
                    // target.
                    newLexRel.setFromLexUnit(relatedLexUnit);
                    newLexRel.setToLexUnit(this);
              }
          }
		} catch (NoResultException ex) {
            // do nothing: lexRelType is null now
        }
        if (lexRelType != null) {
		  newLexRel.setRelType(lexRelType);
		  // The id is generated during persist, so it is read only after this call.
		  EvtaNor.persistEntity(newLexRel);
		  int newLexRelId = newLexRel.getId();
		  // Logged with no old value and the new relation as new value, which marks a creation.
		  Log.log(newLexRelId, "lex_rel_table", "all", null, newLexRel.toLogString());
		  return newLexRelId;
        }
		// Reached when no type was found. Callers get an Error rather than a checked exception,
		// and nothing has been persisted.
		throw new Error("Lexical relation could not be created.");
	}

	/** Retrieves the related lexical units for this lexical unit, provided the given relation type
	 * (as outgoing or inverse relation) exists.
	 * 
	 * @param lexRelType The name of the lexical relation type that has to exist.
	 * @return The list of related lexical units.
	 */
	public List<LexUnit> getRelatedLexUnits(String lexRelType) {
		List<LexUnit> relatedLexUnits = new ArrayList<>();
		LexRelType lrt;
		// Outgoing relations of the type with this name are collected only when it exists. Otherwise
		// the NoResultException skips the rest of this block.
		try {
			lrt = (LexRelType) EvtaNor.getEntityManager().createNamedQuery("LexRelType.findByName").setParameter("name", lexRelType).getSingleResult();
			List<LexRel> lexRelsFromLexUnit = EvtaNor.getEntityManager().createNamedQuery("LexRel.findByFromLexUnit").setParameter("fromLexUnit", this).getResultList();
			
			for (LexRel lexRel : lexRelsFromLexUnit) {
				if (lrt.equals(lexRel.getRelType())) relatedLexUnits.add(lexRel.getToLexUnit());
			}
		} catch (NoResultException ex) {}
        // Incoming relations are collected independently of the block above, only those of the type
        // that has this name as its inverse.
        try {
		    lrt = (LexRelType) EvtaNor.getEntityManager().createNamedQuery("LexRelType.findByInv").setParameter("inv", lexRelType).getSingleResult();
		    List<LexRel> lexRelsToLexUnit = EvtaNor.getEntityManager().createNamedQuery("LexRel.findByToLexUnit").setParameter("toLexUnit", this).getResultList();
			
		    for (LexRel lexRel : lexRelsToLexUnit) {
			  if (lrt.equals(lexRel.getRelType())) relatedLexUnits.add(lexRel.getFromLexUnit());
		    }
        } catch (NoResultException ex) {}

		return relatedLexUnits;
	}

	/** Retrieves all synonyms for this lexical unit.
	 * 
	 * @return A list of all synonyms.
	 */
	public List<LexUnit> getSynonyms() {
		List<LexUnit> synonyms = synset.getLexUnits();
		// Removal matches by equals, that is, by id.
		synonyms.remove(this);
		return synonyms;
	}

	/** Retrieves all related lexical units of all types for this lexical unit.
	 * 
	 * @return The list of all related lexical units.
	 */
	public List<LexUnit> getRelatedLexUnits() {
		// Outgoing targets come first, then incoming sources. A unit related in both directions
		// appears twice, because no duplicates are removed.
		List<LexUnit> relatedLexUnits = new ArrayList<>();

		List<LexRel> lexRelsFromLexUnit = EvtaNor.getEntityManager().createNamedQuery("LexRel.findByFromLexUnit").setParameter("fromLexUnit", this).getResultList();

		for (LexRel lexRel : lexRelsFromLexUnit) {
			relatedLexUnits.add(lexRel.getToLexUnit());
		}

		List<LexRel> lexRelsToLexUnit = EvtaNor.getEntityManager().createNamedQuery("LexRel.findByToLexUnit").setParameter("toLexUnit", this).getResultList();

		for (LexRel lexRel : lexRelsToLexUnit) {
			relatedLexUnits.add(lexRel.getFromLexUnit());
		}

		return relatedLexUnits;
	}

	/** Retrieves the lexical relations in which this lexical unit is the from lexical unit or the to lexical unit.
	 *
	 * @return The list of all lexical relations where this lexical unit is the from or to lexical unit.
	 */
	public List<LexRel> getRelations() {
        // A relation from this unit to itself would be returned twice, once by each query.
        List<LexRel> lexRels = new ArrayList<LexRel>();
        lexRels.addAll(EvtaNor.getEntityManager().createNamedQuery("LexRel.findByFromLexUnit").setParameter("fromLexUnit", this).getResultList());
        lexRels.addAll(EvtaNor.getEntityManager().createNamedQuery("LexRel.findByToLexUnit").setParameter("toLexUnit", this).getResultList());
        return lexRels;
    }
    /**
     * Retrieves all outgoing lexical relations that have no argument
     * @return The list of all appropriate relations.
     */
    public List<LexRel> getOutgoingRelationsWithoutArg(){
        List<LexRel> lexRels = new ArrayList<LexRel>();
        lexRels.addAll(EvtaNor.getEntityManager().createNamedQuery("LexRel.findByFromLexUnitWithoutArg").setParameter("fromLexUnit", this).getResultList());
        return lexRels;
    }

    /**
     * Retrieves all incoming lexical relations that have no argument
     * @return The list of all appropriate relations.
     */
    public List<LexRel> getIngoingRelationsWithoutArg(){
        List<LexRel> lexRels = new ArrayList<LexRel>();
        lexRels.addAll(EvtaNor.getEntityManager().createNamedQuery("LexRel.findByToLexUnitWithBackRelation").setParameter("toLexUnit", this).getResultList());
        return lexRels;
    }



    /** Returns the list of all example sentences for this lexical unit.
	 * 
	 * @return The list of example sentences.
	 */
	public List<Example> getExamples() {
		return  EvtaNor.getEntityManager().createNamedQuery("Example.findByLexUnit").setParameter("lexUnit", this).getResultList();
    }

	/** Returns the list of all example sentences for this lexical unit as strings.
	 *
	 * @return The list of example sentences for this lexical unit as strings.
	 */
	public List<String> getExampleStrings() {
		List<String> exampleStrings = new ArrayList<String>();
		for (Example example : getExamples()) {
		    exampleStrings.add(example.getText());
		}
		return exampleStrings;
	}

    /** Returns the list of all selectional restriction frames for this lexical unit.
	 * 
	 * @return The list of all selectional restriction frames for this lexical unit.
	 */
	public List<Frame> getFrames() {
		return EvtaNor.getEntityManager().createNamedQuery("Frame.findByLexUnit").setParameter("lexUnit", this).getResultList();
	}		

	/** Returns the list of all selectional restriction frames for this lexical unit as strings.
	 *
	 * @return The list of all selectional restriction frames for this lexical unit as strings.
	 */
	public List<String> getFrameStrings() {
		List<String> frameTypeStrings = new ArrayList<String>();
		for (Frame frame : getFrames()) {
			frameTypeStrings.add(frame.getData());
		}

		// Sorted so the result does not depend on the order in which the query returns frames.
		Collections.sort(frameTypeStrings);

		return frameTypeStrings;
	}

    /** Creates a new selectional restriction frame for this lexical unit.
     *
     * @param frameType The selectional restriction frame to add.
     * @return The id of the new selectional restriction frame.
     */
    public int addFrame(FrameType frameType) {
        Frame newFrame = new Frame();
        newFrame.setFrameType(frameType);
        newFrame.setLexUnit(this);
        // Persisting assigns the id that is read on the next line.
        EvtaNor.persistEntity(newFrame);
        int newFrameId = newFrame.getId();
        Log.log(newFrameId, "frame_table", "all", null, newFrame.toLogString());
        return newFrameId;
    }

    /** Deletes a selectional restriction frame for this lexical unit.
     *
     * @param frame The selectional restriction frame to remove.
     */
    public void deleteFrame(Frame frame) {
        // The id and log text are taken before the delete, so the log entry can still record what
        // was removed.
        int frameId = frame.getId();
        String frameContent = frame.toLogString();
        EvtaNor.deleteEntity(frame, frameId);
        // Old content with a null new value marks a deletion in the log.
        Log.log(frameId, "frame_table", "all", frameContent, null);
    }

    /** Creates a new example sentence with selectial restrictions
     *
     * @param exampleText The plain text example sentence.
     * @param frameType The selectional restriction frame.
     * @return The id of the example sentence the was added.
     *
     */
    public int addExample( String exampleText, FrameType frameType) {
        Example newExample = new Example();
        newExample.setText(exampleText);
        newExample.setFrameType(frameType);
        newExample.setLexUnit(this);
        EvtaNor.persistEntity(newExample);
        int newExampleId = newExample.getId();
        Log.log(newExampleId, "example_table", "all", null, newExample.toLogString());
        return newExampleId;
    }

    /** Deletes an example sentence for this lexical unit.
     *
     * @param example The example sentence to remove.
     */
    public void deleteExample(Example example) {
        int exampleId = example.getId();
        String exampleContent = example.toLogString();
        EvtaNor.deleteEntity(example, exampleId);
        Log.log(exampleId, "example_table", "all", exampleContent, null);
    }

    /** Returns the sense number for this lexical unit (counts across all word classes).
	 * 
	 * @return The sense number for this lexical unit.
	 */
	public int getSenseOverall() {
		// Gives the 1-based position among all units sharing this orthForm, in the order the query
		// returns them; the named query has no ORDER BY. With three such units and this one listed
		// second, the result is 2. A unit missing from the list gives 0.
		return EvtaNor.getEntityManager().createNamedQuery("LexUnit.findByOrthForm").setParameter("orthForm", orthForm).getResultList().indexOf(this) + 1;
	}

	/** Returns the sense number for this lexical unit in the context of the word class and word category of the synset.
	 * 
	 * @return The sense number for this lexical unit in the context of the word class and word category of the synset.
	 */
	public int getSensePerField() {
        // Unlike the other two sense methods, this one is 0-based and yields -1 when the unit is
        // not found, so a unit listed second gives 1. The id is bound twice because the query
        // names it both :lexId and :lexId2.
        return EvtaNor.getEntityManager().createQuery(GET_LEX_UNIT_SENSES_QUERY).
            setParameter("lexId", getId()).setParameter("lexId2", getId()).setParameter("orthForm", getOrthForm()).getResultList().indexOf(this);
	}
	
	/** Returns the sense number for this lexical unit in the context of the word category of the synset (the same as in EvtaNor LMF).
	 * 
	 * @return The sense number for this lexical unit in the context of the word category of the synset (the same as in EvtaNor LMF).
	 */
	public int getLmfSense() {
        // This is 1-based like getSenseOverall, but it counts only units whose synset has the same
        // word category, regardless of word class.
        return EvtaNor.getEntityManager().createQuery(GET_LEX_UNIT_LMF_SENSES_QUERY).
            		setParameter("lexId", getId()).setParameter("orthForm", getOrthForm()).getResultList().indexOf(this) + 1;
	}

	/** Returns the string representation of this lexical unit for use in logs.
	 * 
	 * @return The string representation of this lexical unit for use in logs.
	 */
	public String toLogString() {
		// the string that will be written to the log file(s)
        return getOrthForm() + ", synset: " + synset.getAllOrthForms().toString() +
				", " + synset.getWordCategory().getWordCategory() + "." + synset.getWordClass().getWordClass();
	}

    /** Converts this lexical unit object into the corresponding xml string representation.
     * 
     * @return The xml string representation of the lexical unit object.
     */
    public String toXml() {
        String lexUnitAsXml = "<lexUnit ";
		lexUnitAsXml += "id=\"l"+ getId() + "\" "; // the id has the letter "l" as a prefix
		// Each export runs the getSenseOverall query once for every unit.
		lexUnitAsXml += "sense=\"" + getSenseOverall() + "\" ";
		lexUnitAsXml += "source=\"" + getSource() + "\" ";
        // Booleans are written as "yes" and "no" rather than "true" and "false".
        lexUnitAsXml += "namedEntity=\"" + Boolean.toString(isNamedEntity()).replaceAll("false","no").replaceAll("true","yes") + "\" ";
        lexUnitAsXml += "artificial=\"" + Boolean.toString(isArtificial()).replaceAll("false","no").replaceAll("true","yes") + "\" ";
        lexUnitAsXml += "styleMarking=\"" + Boolean.toString(isStyleMarking()).replaceAll("false","no").replaceAll("true","yes") + "\">\n";

        // Orthographic forms pass through makeStringXmlConform before being written. orthForm is
        // always written; the other three forms are written only when set.
        lexUnitAsXml += "<" + "orthForm" + ">" + ExportToXml.makeStringXmlConform(getOrthForm()) + "</" + "orthForm" + ">\n";

		if(getOrthVar() != null) {
			lexUnitAsXml += "<" + "orthVar" + ">" + ExportToXml.makeStringXmlConform(getOrthVar()) + "</" + "orthVar" + ">\n";
		}
		if(getOldOrthForm() != null) {
			lexUnitAsXml += "<" + "oldOrthForm" + ">" + ExportToXml.makeStringXmlConform(getOldOrthForm()) + "</" + "oldOrthForm" + ">\n";
		}
		if(getOldOrthVar() != null) {
			lexUnitAsXml += "<" + "oldOrthVar" + ">" + ExportToXml.makeStringXmlConform(getOldOrthVar()) + "</" + "oldOrthVar" + ">\n";
		}

        // Child element order is: orthographic forms, frames, examples, compound, then the closing
        // tag.
        for (Frame frame : getFrames()) {
		    lexUnitAsXml += frame.toXml();
        }
		
        for (Example example : getExamples()) {
            lexUnitAsXml += example.toXml();
        }

        // getCompound runs its query on every call, up to three times on this path.
        if (getCompound() != null && getCompound().getHead() != null) { // head could be null
        	lexUnitAsXml += getCompound().toXml();
        }
		
        lexUnitAsXml += "</lexUnit>\n";
        return lexUnitAsXml;
    }

    /** Returns a string representation of the lexical unit.
     *
     * @return The string representation of the lexical unit.
     *
     */
	@Override
    public String toString() {
        // Includes getSenseOverall, so building the text queries the database, and it needs a
        // synset.
        String lexUnitAsString = "LexUnit id: " + getId() + ", orth form: " + getOrthForm() +
                ", synset id: " + getSynset().getId() + ", sense: " + getSenseOverall() +
                ", source: " + getSource() + ", named entity: " + isNamedEntity() +
                ", artificial: " + isArtificial() + ", style marking: " + isStyleMarking();
		if (getOrthVar() != null) {
			lexUnitAsString += ", " + getOrthVar(); 
		}

        return lexUnitAsString;
    }

}
