/*
 * Checks the EvtaNor data API against the shared test database: creating synsets and lex units,
 * searching by orth form, relations read from both sides, ILI export, logging and deletion.
 * connect gets the database once and creates a root noun synset. Each test then builds its own
 * synsets through newSynset or addSynset, each with distinct orth forms, so the tests do not
 * depend on one another's rows. All tests share the static evtaNor and root; the one that turns on
 * ignore-case turns it off again in a finally block.
 */
package evtanor.dbapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.logging.Log;

import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/** The data-layer rules the editor's jobs rest on, against the local database. */
public class EvtaNorTest {

	private static EvtaNor evtaNor;
	/**
	 * Several tests attach synsets to root, so its hyponym list grows; assertions on it use
	 * contains or noneMatch rather than exact lists.
	 */
	private static Synset root;

	@BeforeClass
	public static void connect() throws Exception {
		evtaNor = TestDatabase.evtaNor();
		root = newSynset("Entität", "nomen");
	}

	/** A synset with one lex unit, made as the editor makes the first one under a hypernym. */
	static Synset newSynset(String orthForm, String category) {
		// The category and the "Allgemein" class must exist in the reference rows; an unknown name
		// gives null, as unknownIdsAndNamesGiveNull shows.
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName(category));
		synset.setWordClass(evtaNor.getWordClassByName("Allgemein"));
		// The synset is persisted before addLexUnit receives it.
		EvtaNor.persistEntity(synset);
		evtaNor.addLexUnit(synset, orthForm, "", "", "", "core", false, false, false);
		return synset;
	}

	@Test
	public void addSynsetCreatesFirstLexUnitAndHypernymRelation() {
		// The second and fourth forms are empty strings, so getAllOrthForms below returns only
		// "Tisch" and "Tysch".
		int id = evtaNor.addSynset(root.getId(), root.getWordCategory(), root.getWordClass(), "a paraphrase", null,
				"Tisch", "", "Tysch", "", "core", false, false, false);
		Synset synset = evtaNor.getSynsetByID(id);
		assertEquals(Arrays.asList("Tisch", "Tysch"), synset.getAllOrthForms());
		assertNull("empty optional forms are stored as null", synset.getLexUnits().get(0).getOrthVar());
		// A single addSynset call yields the relation on both sides: HAS_HYPERNYM on the child and
		// HAS_HYPONYM on root.
		assertEquals(Arrays.asList(root), synset.getRelatedSynsets(EvtaNor.HAS_HYPERNYM));
		assertTrue(root.getRelatedSynsets(EvtaNor.HAS_HYPONYM).contains(synset));
		// One hypernym path, which holds only root, since no test gives root a hypernym.
		assertEquals(Arrays.asList(Arrays.asList(root)), synset.getAllHyperonyms());
	}

	@Test
	public void orthFormSearchHonoursIgnoreCaseAndAllOrthForms() {
		int id = evtaNor.addSynset(root.getId(), root.getWordCategory(), root.getWordClass(), null, null,
				"Stuhl", "", "Stul", "", "core", false, false, false);
		Synset synset = evtaNor.getSynsetByID(id);
		assertEquals(Arrays.asList(synset), evtaNor.getSynsets("Stuhl"));
		// Without setIgnoreCase, the search matches case exactly.
		assertTrue(evtaNor.getSynsets("stuhl").isEmpty());
		assertTrue("old orth forms only with all orth forms", evtaNor.getSynsets("Stul").isEmpty());
		assertEquals(Arrays.asList(synset), evtaNor.getSynsets("Stul", true));
		// Ignore-case is shared state, so the finally block restores it even when an assertion
		// fails.
		evtaNor.setIgnoreCase(true);
		try {
			assertEquals(Arrays.asList(synset), evtaNor.getSynsets("stuhl"));
			assertEquals(1, evtaNor.getLexUnits("STUHL").size());
		} finally {
			evtaNor.setIgnoreCase(false);
		}
	}

	@Test
	public void unknownIdsAndNamesGiveNull() {
		// 999999 is taken to be above any id this run creates.
		assertNull(evtaNor.getSynsetByID(999999));
		assertNull(evtaNor.getLexUnitByID(999999));
		assertNull(evtaNor.getWordCategoryByName("no category"));
	}

	@Test
	public void addRelationReadFromBothSides() {
		Synset whole = newSynset("Baum", "nomen");
		Synset part = newSynset("Ast", "nomen");
		// Added only from the part's side, yet the whole reads the same relation under the inverse
		// name has_meronym.
		part.addRelation("has_holonym", whole);
		assertEquals(Arrays.asList(whole), part.getRelatedSynsets("has_holonym"));
		assertEquals(Arrays.asList(part), whole.getRelatedSynsets("has_meronym"));

		LexUnit hot = newSynset("heiß", "adj").getLexUnits().get(0);
		LexUnit cold = newSynset("kalt", "adj").getLexUnits().get(0);
		hot.addRelation("has_antonym", cold);
		assertEquals(Arrays.asList(cold), hot.getRelatedLexUnits());
		// The antonym relation also appears on cold, under the same type name.
		assertEquals("has_antonym", cold.getRelations().get(0).getRelType().getName());
	}

	@Test
	public void addRelationTakesInverseNamesAndReadsEachType() {
		Synset animal = newSynset("Tier", "nomen");
		Synset dog = newSynset("Hund", "nomen");
		// Adding the inverse name HAS_HYPONYM from animal is read from dog as HAS_HYPERNYM.
		animal.addRelation(EvtaNor.HAS_HYPONYM, dog);
		assertEquals(Arrays.asList(animal), dog.getRelatedSynsets(EvtaNor.HAS_HYPERNYM));

		LexUnit red = newSynset("rot", "adj").getLexUnits().get(0);
		LexUnit redness = newSynset("Röte", "nomen").getLexUnits().get(0);
		LexUnit green = newSynset("grün", "adj").getLexUnits().get(0);
		// is_pertainym_of, added from redness, is read from red as has_pertainym.
		redness.addRelation("is_pertainym_of", red);
		red.addRelation("has_antonym", green);
		assertEquals(Arrays.asList(redness), red.getRelatedLexUnits("has_pertainym"));
		assertEquals(Arrays.asList(green), red.getRelatedLexUnits("has_antonym"));
	}

	@Test
	public void iliRecordWithoutSourceIsExported() {
		LexUnit lexUnit = newSynset("Wald", "nomen").getLexUnits().get(0);
		InterlingualIndex ili = evtaNor.getIliRecordByID(
				evtaNor.addIliRecord(lexUnit, "forest", "synonym", "n", "12345678", "", null));
		assertTrue(ili.toXml(), ili.toXml().contains("source=\"\""));
	}

	/**
	 * An unknown relation name raises an Error, not an Exception.
	 */
	@Test(expected = Error.class)
	public void addRelationRefusesUnknownType() {
		root.addRelation("no such relation", root);
	}

	@Test
	public void logWritesModifierAndTime() {
		// A null old value is accepted, for example when a comment is first set.
		Log.log(root.getId(), "synset_table", "comment", null, "new comment");
		List<Log> history = Log.getHistory();
		// The newest entry is taken to be the last one in the history.
		Log last = history.get(history.size() - 1);
		assertEquals("new comment", last.getNewValue());
		assertEquals(TestDatabase.USER, last.getModifier());
		assertTrue(last.getModTime() != null);
	}

	@Test
	public void deleteSynsetRemovesWhatBelongsToIt() {
		// Attaches a relation, example, frame, ILI record, Wiktionary sense and compound, so that
		// the deletion must cover each of them.
		Synset synset = newSynset("Haus", "nomen");
		synset.addRelation(EvtaNor.HAS_HYPERNYM, root);
		LexUnit lexUnit = synset.getLexUnits().get(0);
		lexUnit.addExample("Das Haus ist alt.", null);
		lexUnit.addFrame(evtaNor.getFrameTypeByFrame("NN"));
		evtaNor.addIliRecord(lexUnit, "house", "synonym", "n", "12345678", "", "test");
		evtaNor.addWiktionarySense(lexUnit, 1, 2, "a building", false);
		evtaNor.addCompound(lexUnit, "Haus", null, null);
		// The ids are saved before deletion so that afterwards the lookups can be made by id.
		int synsetId = synset.getId();
		int lexUnitId = lexUnit.getId();

		evtaNor.deleteSynset(synset);

		assertNull(evtaNor.getSynsetByID(synsetId));
		assertNull(evtaNor.getLexUnitByID(lexUnitId));
		assertTrue(evtaNor.getSynsets("Haus").isEmpty());
		assertTrue(root.getRelatedSynsets(EvtaNor.HAS_HYPONYM).stream().noneMatch(s -> s.getId() == synsetId));
	}

	@Test
	public void deleteLexUnitKeepsItsSynonyms() {
		Synset synset = newSynset("Auto", "nomen");
		int otherId = evtaNor.addLexUnit(synset, "Wagen", null, null, null, "core", false, false, false);
		LexUnit auto = synset.getLexUnits().stream().filter(l -> l.getOrthForm().equals("Auto")).findFirst().get();
		// Links the two lex units of one synset, so the deletion must remove this relation as
		// well.
		auto.addRelation("has_pertainym", evtaNor.getLexUnitByID(otherId));
		evtaNor.deleteLexUnit(auto);
		assertEquals(Arrays.asList("Wagen"), synset.getAllOrthForms());
		assertTrue(evtaNor.getLexUnitByID(otherId).getRelations().isEmpty());
		// assertSame checks that the same synset instance is kept, not just an equal one.
		assertSame(synset, evtaNor.getLexUnitByID(otherId).getSynset());
	}
}
