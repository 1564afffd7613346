package evtanor.dbapi;

import evtanor.logging.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.Persistence;
import javax.persistence.Query;

/**
 * The entry point to the EvtaNor database. It opens the persistence unit with the given
 * connection settings and holds one entity manager that all entities share. Every write of
 * persistEntity, mergeEntity and deleteEntity runs in a transaction of its own.
 */
public class EvtaNor {

	/** The name of the conceptual relation type from a synset to its hypernym. */
	public static final String HAS_HYPERNYM = "has_hypernym";
	/** The inverse name of the hypernymy relation type, read from the hypernym. */
	public static final String HAS_HYPONYM = "has_hyponym";

	/** The entity manager shared by all entities; null when no connection could be made. */
	private static EntityManager entityManager;

	/** Whether the orth form searches ignore the case. */
	private boolean ignoreCase;

	/**
	 * Connects to the database. When the connection fails, nothing is thrown and
	 * getEntityManager() returns null.
	 */
	public EvtaNor(String user, String password, String url) {
		this(user, password, url, false);
	}

	/**
	 * Connects to the database.
	 * @param ignoreCase whether the orth form searches ignore the case
	 */
	public EvtaNor(String user, String password, String url, boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
		Map<String, String> properties = new HashMap<String, String>();
		properties.put("javax.persistence.jdbc.url", url);
		properties.put("javax.persistence.jdbc.user", user);
		properties.put("javax.persistence.jdbc.password", password);
		try {
			entityManager = Persistence.createEntityManagerFactory("EvtaNorPU", properties).createEntityManager();
		} catch (RuntimeException e) {
			e.printStackTrace();
			entityManager = null;
		}
	}

	public static EntityManager getEntityManager() {
		return entityManager;
	}

	public static void persistEntity(Object entity) {
		entityManager.getTransaction().begin();
		entityManager.persist(entity);
		entityManager.getTransaction().commit();
	}

	public static void mergeEntity(Object entity) {
		entityManager.getTransaction().begin();
		entityManager.merge(entity);
		entityManager.getTransaction().commit();
	}

	/** Deletes the entity, which is looked up by its id when it is not managed. */
	public static void deleteEntity(Object entity, int id) {
		entityManager.getTransaction().begin();
		entityManager.remove(entityManager.contains(entity) ? entity : entityManager.find(entity.getClass(), id));
		entityManager.getTransaction().commit();
	}

	public void setIgnoreCase(boolean ignoreCase) {
		this.ignoreCase = ignoreCase;
	}

	// ---- finders by id: null for an unknown id

	public Synset getSynsetByID(int id) {
		return entityManager.find(Synset.class, id);
	}

	public LexUnit getLexUnitByID(int id) {
		return entityManager.find(LexUnit.class, id);
	}

	public Compound getCompoundByID(int id) {
		return entityManager.find(Compound.class, id);
	}

	public InterlingualIndex getIliRecordByID(int id) {
		return entityManager.find(InterlingualIndex.class, id);
	}

	public WiktionarySense getWiktionarySenseByID(int id) {
		return entityManager.find(WiktionarySense.class, id);
	}

	// ---- synsets and lexical units

	public List<Synset> getSynsets() {
		return entityManager.createNamedQuery("Synset.findAll").getResultList();
	}

	public List<Synset> getSynsets(WordCategory wordCategory) {
		return entityManager.createNamedQuery("Synset.findByWordCategory").setParameter("wordCategory", wordCategory).getResultList();
	}

	public List<Synset> getSynsets(String orthForm) {
		return getSynsets(orthForm, false);
	}

	/**
	 * Returns the synsets of the lexical units with the given orth form, each synset once.
	 * @param allOrthForms whether orth variants and old orth forms are searched too
	 */
	public List<Synset> getSynsets(String orthForm, boolean allOrthForms) {
		String queryName = allOrthForms ? "LexUnit.findByAllOrthForms" : "LexUnit.findByOrthForm";
		List<LexUnit> lexUnits = entityManager.createNamedQuery(queryName + (ignoreCase ? "IgnoreCase" : ""))
				.setParameter("orthForm", orthForm).getResultList();
		List<Synset> synsets = new ArrayList<Synset>();
		for (LexUnit lexUnit : lexUnits) {
			if (!synsets.contains(lexUnit.getSynset())) {
				synsets.add(lexUnit.getSynset());
			}
		}
		return synsets;
	}

	public int getNumSynsets() {
		return ((Number) entityManager.createQuery("SELECT COUNT(s) FROM Synset s").getSingleResult()).intValue();
	}

	public List<LexUnit> getLexUnits(String orthForm) {
		return entityManager.createNamedQuery(ignoreCase ? "LexUnit.findByOrthFormIgnoreCase" : "LexUnit.findByOrthForm")
				.setParameter("orthForm", orthForm).getResultList();
	}

	public List<LexUnit> getLexUnits(WordCategory wordCategory) {
		return lexUnitQuery("", "", wordCategory).getResultList();
	}

	public List<LexUnit> getLexUnitsAlphabeticallySorted(WordCategory wordCategory) {
		return lexUnitQuery("", " ORDER BY l.orthForm", wordCategory).getResultList();
	}

	/** Returns the lexical units of the category that are neither artificial nor from BN_extension. */
	public List<LexUnit> getNonArtificialLexUnits(WordCategory wordCategory) {
		return lexUnitQuery(NON_ARTIFICIAL, "", wordCategory).getResultList();
	}

	public List<LexUnit> getNonArtificialLexUnits(String orthForm, WordCategory wordCategory) {
		return lexUnitQuery(NON_ARTIFICIAL + " AND l.orthForm = :orthForm", "", wordCategory)
				.setParameter("orthForm", orthForm).getResultList();
	}

	/** Returns the orth forms of the non-artificial lexical units of the category, sorted, each once. */
	public List<String> getNonArtificialLiterals(WordCategory wordCategory) {
		return entityManager.createQuery("SELECT DISTINCT l.orthForm FROM LexUnit l WHERE l.synset.wordCategory = :wordCategory"
				+ NON_ARTIFICIAL + " ORDER BY l.orthForm").setParameter("wordCategory", wordCategory).getResultList();
	}

	public int getNumLexUnits() {
		return ((Number) entityManager.createQuery("SELECT COUNT(l) FROM LexUnit l").getSingleResult()).intValue();
	}

	/** Returns the number of distinct orth forms. */
	public int numLiterals() {
		return ((Number) entityManager.createQuery("SELECT COUNT(DISTINCT l.orthForm) FROM LexUnit l").getSingleResult()).intValue();
	}

	/** Returns the number of distinct orth forms of the category. */
	public int numLiterals(WordCategory wordCategory) {
		return ((Number) entityManager.createQuery("SELECT COUNT(DISTINCT l.orthForm) FROM LexUnit l WHERE l.synset.wordCategory = :wordCategory")
				.setParameter("wordCategory", wordCategory).getSingleResult()).intValue();
	}

	private static final String NON_ARTIFICIAL = " AND l.artificial = false AND l.source <> 'BN_extension'";

	private Query lexUnitQuery(String condition, String order, WordCategory wordCategory) {
		return entityManager.createQuery("SELECT l FROM LexUnit l WHERE l.synset.wordCategory = :wordCategory" + condition + order)
				.setParameter("wordCategory", wordCategory);
	}

	/**
	 * Creates a synset with its first lexical unit and the hypernymy relation from the new synset
	 * to the synset with the id hyperonymId.
	 * @return The id of the new synset.
	 */
	public int addSynset(int hyperonymId, WordCategory wordCategory, WordClass wordClass, String paraphrase, String comment,
			String orthForm, String orthVar, String oldOrthForm, String oldOrthVar, String source,
			boolean styleMarking, boolean artificial, boolean namedEntity) {
		Synset synset = new Synset();
		synset.setWordCategory(wordCategory);
		synset.setWordClass(wordClass);
		synset.setParaphrase(paraphrase);
		synset.setComment(comment);
		persistEntity(synset);
		addLexUnit(synset, orthForm, orthVar, oldOrthForm, oldOrthVar, source, styleMarking, artificial, namedEntity);
		synset.addRelation(HAS_HYPERNYM, getSynsetByID(hyperonymId));
		return synset.getId();
	}

	/**
	 * Creates a lexical unit in the synset. Empty optional forms are stored as null.
	 * @return The id of the new lexical unit.
	 */
	public int addLexUnit(Synset synset, String orthForm, String orthVar, String oldOrthForm, String oldOrthVar, String source,
			boolean styleMarking, boolean artificial, boolean namedEntity) {
		LexUnit lexUnit = new LexUnit();
		lexUnit.setSynset(synset);
		lexUnit.setOrthForm(orthForm);
		lexUnit.setOrthVar(emptyToNull(orthVar));
		lexUnit.setOldOrthForm(emptyToNull(oldOrthForm));
		lexUnit.setOldOrthVar(emptyToNull(oldOrthVar));
		lexUnit.setSource(source);
		lexUnit.setStyleMarking(styleMarking);
		lexUnit.setArtificial(artificial);
		lexUnit.setNamedEntity(namedEntity);
		persistEntity(lexUnit);
		return lexUnit.getId();
	}

	private static String emptyToNull(String text) {
		return (text == null || text.equals("")) ? null : text;
	}

	/**
	 * Deletes the synset with its lexical units (and what belongs to them) and its conceptual
	 * relations, and logs each deletion.
	 */
	public void deleteSynset(Synset synset) {
		String oldContent = synset.toLogString();
		entityManager.getTransaction().begin();
		for (LexUnit lexUnit : synset.getLexUnits()) {
			removeLexUnit(lexUnit);
		}
		for (ConRel conRel : synset.getRelations()) {
			if (entityManager.contains(conRel)) {
				Log.log(conRel.getId(), "con_rel_table", "all", conRel.toLogString(), null);
				entityManager.remove(conRel);
			}
		}
		Log.log(synset.getId(), "synset_table", "all", oldContent, null);
		entityManager.remove(synset);
		entityManager.getTransaction().commit();
	}

	/**
	 * Deletes the lexical unit with its examples, frames, lexical relations, ILI records,
	 * Wiktionary senses and compound, and logs each deletion.
	 */
	public void deleteLexUnit(LexUnit lexUnit) {
		entityManager.getTransaction().begin();
		removeLexUnit(lexUnit);
		entityManager.getTransaction().commit();
	}

	private void removeLexUnit(LexUnit lexUnit) {
		int id = lexUnit.getId();
		String oldContent = lexUnit.toLogString();
		for (Example example : lexUnit.getExamples()) {
			Log.log(example.getId(), "example_table", "all", example.toLogString(), null);
			entityManager.remove(example);
		}
		for (Frame frame : lexUnit.getFrames()) {
			Log.log(frame.getId(), "frame_table", "all", frame.toLogString(), null);
			entityManager.remove(frame);
		}
		for (LexRel lexRel : lexUnit.getRelations()) {
			if (entityManager.contains(lexRel)) {
				Log.log(lexRel.getId(), "lex_rel_table", "all", lexRel.toLogString(), null);
				entityManager.remove(lexRel);
			}
		}
		for (InterlingualIndex ili : lexUnit.getIliRecords()) {
			for (Object synonym : entityManager.createNamedQuery("IliPwn20Synonym.findByIli").setParameter("ili", ili).getResultList()) {
				entityManager.remove(synonym);
			}
			Log.log(ili.getId(), "ili_table", "all", ili.toLogString(), null);
			entityManager.remove(ili);
		}
		for (WiktionarySense wiki : lexUnit.getWiktionarySenses()) {
			Log.log(wiki.getId(), "wkn_sense_table", "all", wiki.toLogString(), null);
			entityManager.remove(wiki);
		}
		for (Object compound : entityManager.createNamedQuery("Compound.findByCompLexUnit").setParameter("compLexUnit", lexUnit).getResultList()) {
			Log.log(((Compound) compound).getId(), "compound_table", "all", ((Compound) compound).toLogString(), null);
			entityManager.remove(compound);
		}
		// Compounds of other lexical units keep their lemmas but lose the link to this one.
		for (Object compound : entityManager.createQuery("SELECT c FROM Compound c WHERE c.headLexUnit = :lexUnit"
				+ " OR c.mod1LexUnit = :lexUnit OR c.mod2LexUnit = :lexUnit").setParameter("lexUnit", lexUnit).getResultList()) {
			Compound c = (Compound) compound;
			if (c.getHeadLexUnit() == lexUnit) c.setHeadLexUnit(null);
			if (c.getMod1LexUnit() == lexUnit) c.setMod1LexUnit(null);
			if (c.getMod2LexUnit() == lexUnit) c.setMod2LexUnit(null);
		}
		Log.log(id, "lex_unit_table", "all", oldContent, null);
		entityManager.remove(lexUnit);
	}

	// ---- compounds, ILI records and Wiktionary senses

	/**
	 * Creates a compound for the lexical unit with the given head and modifier lemmas; an empty
	 * lemma is stored as null.
	 * @return The id of the new compound.
	 */
	public int addCompound(LexUnit compLexUnit, String head, String modifier1, String modifier2) {
		Compound compound = new Compound();
		compound.setCompLexUnit(compLexUnit);
		compound.setHead(emptyToNull(head));
		compound.setModifier1(emptyToNull(modifier1));
		compound.setModifier2(emptyToNull(modifier2));
		persistEntity(compound);
		return compound.getId();
	}

	public void deleteCompound(Compound compound) {
		int id = compound.getId();
		String oldContent = compound.toLogString();
		deleteEntity(compound, id);
		Log.log(id, "compound_table", "all", oldContent, null);
	}

	/**
	 * Creates an ILI record. The PWN ids are given as digits and stored with eight digits as
	 * ENG20-id-pos and ENG30-id-pos, "00000000" too; an id that is not a number is left empty.
	 * @return The id of the new ILI record.
	 */
	public int addIliRecord(LexUnit lexUnit, String pwnWord, String ewnRelationName, String pwnPos,
			String pwn20Id, String pwn30Id, String source) {
		InterlingualIndex ili = new InterlingualIndex();
		ili.setLexUnit(lexUnit);
		ili.setPwnWord(pwnWord);
		ili.setEuroWordNetRel(getEwnRelationByName(ewnRelationName));
		ili.setPwn20Id(pwnId("ENG20-", pwn20Id, pwnPos));
		ili.setPwn30Id(pwnId("ENG30-", pwn30Id, pwnPos));
		ili.setSource(source);
		persistEntity(ili);
		return ili.getId();
	}

	private static String pwnId(String prefix, String id, String pos) {
		return id.matches("\\d+") ? prefix + String.format("%08d", Integer.parseInt(id)) + "-" + pos : null;
	}

	/** Returns the PWN 2.0 synonym of the ILI record with the given text, or null. */
	public IliPwn20Synonym getIliPwn20SynonymByNameAndIliId(String pwn20Synonym, InterlingualIndex ili) {
		try {
			return (IliPwn20Synonym) entityManager.createNamedQuery("IliPwn20Synonym.findByPwn20SynonymAndIliId")
					.setParameter("pwn20Synonym", pwn20Synonym).setParameter("ili", ili).getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	public void deleteIliPwn20Synonym(IliPwn20Synonym synonym) {
		int id = synonym.getId();
		String oldContent = synonym.toLogString();
		deleteEntity(synonym, id);
		Log.log(id, "ili_pwn20_synonym_table", "all", oldContent, null);
	}

	/**
	 * Creates a Wiktionary sense of the lexical unit.
	 * @return The id of the new sense.
	 */
	public int addWiktionarySense(LexUnit lexUnit, int wiktionaryWordEntryId, int wiktionarySenseId,
			String wiktionaryGloss, boolean wiktionaryGlossEdited) {
		WiktionarySense sense = new WiktionarySense(null, wiktionaryWordEntryId, wiktionarySenseId, wiktionaryGloss, wiktionaryGlossEdited);
		sense.setLexUnit(lexUnit);
		persistEntity(sense);
		return sense.getId();
	}

	public void deleteWiktionarySense(WiktionarySense sense) {
		int id = sense.getId();
		String oldContent = sense.toLogString();
		deleteEntity(sense, id);
		Log.log(id, "wkn_sense_table", "all", oldContent, null);
	}

	// ---- reference data

	public WordCategory getWordCategoryByName(String name) {
		return (WordCategory) single("WordCategory.findByWordCategory", "wordCategory", name);
	}

	public WordClass getWordClassByName(String name) {
		return (WordClass) single("WordClass.findByWordClass", "wordClass", name);
	}

	public EuroWordNetRel getEwnRelationByName(String name) {
		return (EuroWordNetRel) single("EuroWordNetRel.findByName", "name", name);
	}

	public FrameType getFrameTypeByFrame(String frame) {
		return (FrameType) single("FrameType.findByFrame", "frame", frame);
	}

	private Object single(String queryName, String parameter, String value) {
		try {
			return entityManager.createNamedQuery(queryName).setParameter(parameter, value).getSingleResult();
		} catch (NoResultException e) {
			return null;
		}
	}

	public List<ConRelType> getConRelTypes() {
		return entityManager.createNamedQuery("ConRelType.findAll").getResultList();
	}

	public List<String> getConRelTypeStrings() {
		return strings("ConRelType.findAll");
	}

	public List<String> getLexRelTypeStrings() {
		return strings("LexRelType.findAll");
	}

	public List<String> getWordCategoryStrings() {
		return strings("WordCategory.findAll");
	}

	public List<String> getWordClassStrings() {
		return strings("WordClass.findAll");
	}

	public List<String> getEwnRelationStrings() {
		return strings("EuroWordNetRel.findAll");
	}

	public List<String> getFrameTypeStrings() {
		return strings("FrameType.findAll");
	}

	public List<String> getCompoundPropertyStrings() {
		return strings("CompoundProperty.findAll");
	}

	public List<String> getCompoundCategoryStrings() {
		return strings("CompoundCategory.findAll");
	}

	/** Returns the names (toString) of the reference rows of a findAll query, in id order. */
	private List<String> strings(String queryName) {
		List<String> strings = new ArrayList<String>();
		for (Object row : entityManager.createNamedQuery(queryName).getResultList()) {
			strings.add(row.toString());
		}
		return strings;
	}
}
