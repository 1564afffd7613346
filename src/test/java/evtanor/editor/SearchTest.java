package evtanor.editor;

import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.search;
import static org.junit.Assert.assertEquals;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;

import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 2: the search forms of the main window. */
public class SearchTest {

	private static Synset synset;

	@BeforeClass
	public static void startEditor() throws Exception {
		Editor.start();
		EvtaNor evtaNor = TestDatabase.evtaNor();
		synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Artefakt"));
		EvtaNor.persistEntity(synset);
		evtaNor.addLexUnit(synset, "Lampe", null, null, null, "core", false, false, false);
	}

	private static int rows() throws Exception {
		JTable table = main("synsetTable");
		return onEdt(table::getRowCount);
	}

	@Test
	public void searchBySynsetIdOrthFormAndLexUnitId() throws Exception {
		search(Integer.toString(synset.getId()));
		assertEquals(1, rows());
		search("Lampe");
		assertEquals(1, rows());
		search("l" + synset.getLexUnits().get(0).getId());
		assertEquals(1, rows());
		search("lampe");
		assertEquals(0, rows());
	}
}
