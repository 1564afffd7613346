/*
 * Drives the editor's example and frame tables for a lex unit through their buttons, edit dialogs
 * and in-place cell edits, then checks the rows shown, the stored entities and how many log
 * entries each column got. Each test makes its own synset and lex unit with selectNewLexUnit, so
 * the tests share only the started editor and the EvtaNor handle set once in startEditor. One test
 * removes a frame type row from the database to check what a new example dialog offers, and puts
 * the row back in a finally block.
 */
package evtanor.editor;

import static evtanor.editor.Editor.cell;
import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.done;
import static evtanor.editor.Editor.edit;
import static evtanor.editor.Editor.find;
import static evtanor.editor.Editor.logs;
import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.root;
import static evtanor.editor.Editor.run;
import static evtanor.editor.Editor.search;
import static evtanor.editor.Editor.select;
import static evtanor.editor.Editor.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Example;
import evtanor.dbapi.Frame;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.awt.Window;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 17 and 18: the examples and frames of a lex unit. */
public class ExamplesFramesTest {

	/**
	 * Set once in startEditor and used by every test to build synsets and lex units and to read
	 * word categories, classes and frame types.
	 */
	private static EvtaNor evtaNor;

	@BeforeClass
	public static void startEditor() throws Exception {
		Editor.start();
		evtaNor = TestDatabase.evtaNor();
	}

	/** A new synset with one lex unit, shown and selected in the main window. */
	private static LexUnit selectNewLexUnit(String orthForm) throws Exception {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("verben"));
		synset.setWordClass(evtaNor.getWordClassByName("Allgemein"));
		EvtaNor.persistEntity(synset);
		// addLexUnit returns the new unit's id, which getLexUnitByID turns back into the stored
		// LexUnit the test keeps.
		LexUnit lexUnit = evtaNor.getLexUnitByID(evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false));
		// The search is by the synset's id as text, and the next step takes row 0 of lexUnitTable
		// as this synset's only lex unit.
		search(Integer.toString(synset.getId()));
		select("lexUnitTable", 0);
		return lexUnit;
	}

	@Test
	public void examplesNewEditDeleteAndEditInPlace() throws Exception {
		selectNewLexUnit("j17laufen");
		JTable table = main("exampleTable");
		click(root(), "newExampleButton");
		// A new example arrives as a single row with the text Example; column 0 holds its id,
		// which later finds the entity in the entity manager.
		assertEquals(1, (int) onEdt(table::getRowCount));
		assertEquals("Example", cell(table, 0, 1));
		int id = (Integer) cell(table, 0, 0);

		select("exampleTable", 0);
		// clickOpening returns the window the button opens, so the dialog's own fields can be
		// found and filled.
		Window dialog = clickOpening(root(), "editExampleButton");
		type(dialog, "exampleTextArea", "j17 Er läuft.");
		JComboBox<?> frameType = find(dialog, "frameTypeComboBox");
		run(() -> frameType.setSelectedItem("NN.AN"));
		click(dialog, "saveChangesButton");
		done(dialog);
		assertEquals("j17 Er läuft.", cell(table, 0, 1));
		assertEquals("NN.AN", cell(table, 0, 2));

		edit(table, 0, 1, "j17 Sie läuft.");
		// The in-place edit of the text cell must reach the database, checked by finding the
		// Example by its id.
		assertEquals("j17 Sie läuft.", EvtaNor.getEntityManager().find(Example.class, id).getText());

		select("exampleTable", 0);
		click(root(), "deleteExampleButton");
		assertEquals(0, (int) onEdt(table::getRowCount));
		assertNull(EvtaNor.getEntityManager().find(Example.class, id));
		// Creation and deletion make the two all entries; the dialog and the in-place edit make
		// the two text entries; only the dialog changed the frame type, hence one.
		assertEquals(2, logs(id, "example_table", "all"));
		assertEquals(2, logs(id, "example_table", "text"));
		assertEquals(1, logs(id, "example_table", "frame_type_id"));
	}

	@Test
	public void framesNewEditDeleteAndEditInPlace() throws Exception {
		selectNewLexUnit("j18gehen");
		JTable table = main("frameTable");
		click(root(), "newFrameButton");
		assertEquals(1, (int) onEdt(table::getRowCount));
		// A new frame starts with the type NN.
		assertEquals("NN", cell(table, 0, 1));
		int id = (Integer) cell(table, 0, 0);

		select("frameTable", 0);
		Window dialog = clickOpening(root(), "editFrameButton");
		JButton save = find(dialog, "saveChangesButton");
		// Save is disabled while the dialog still holds the frame's current values.
		assertFalse(onEdt(save::isEnabled));
		JComboBox<?> frameType = find(dialog, "frameTypeComboBox");
		run(() -> frameType.setSelectedItem("NN.AN"));
		click(dialog, "saveChangesButton");
		done(dialog);
		assertEquals("NN.AN", cell(table, 0, 1));

		edit(table, 0, 1, "NN.PP");
		assertEquals("NN.PP", cell(table, 0, 1));
		// A Frame keeps its type string in getData.
		assertEquals("NN.PP", EvtaNor.getEntityManager().find(Frame.class, id).getData());

		select("frameTable", 0);
		click(root(), "deleteFrameButton");
		assertEquals(0, (int) onEdt(table::getRowCount));
		assertNull(EvtaNor.getEntityManager().find(Frame.class, id));
		assertEquals(2, logs(id, "frame_table", "all"));
		// The dialog's NN.AN and the in-place NN.PP give the two frame_type_id entries.
		assertEquals(2, logs(id, "frame_table", "frame_type_id"));
	}

	/** In place, a frame type must be a known one: others (and the same one) change and log nothing; an example's may be emptied. */
	@Test
	public void inPlaceFrameTypesMustBeKnown() throws Exception {
		LexUnit lexUnit = selectNewLexUnit("j18stehen");
		click(root(), "newFrameButton");
		click(root(), "newExampleButton");
		JTable frames = main("frameTable");
		JTable examples = main("exampleTable");
		int frameId = (Integer) cell(frames, 0, 0);
		int exampleId = (Integer) cell(examples, 0, 0);

		// XX.YY is not a frame type and NN is the value already there, so neither edit reaches the
		// database or the log.
		edit(frames, 0, 1, "XX.YY");
		edit(frames, 0, 1, "NN");
		// Column 2 of the example table holds the example's frame type, checked under the same
		// rule.
		edit(examples, 0, 2, "XX.YY");
		assertEquals("NN", cell(frames, 0, 1));
		assertEquals("NN", cell(examples, 0, 2));
		assertEquals(0, logs(frameId, "frame_table", "frame_type_id"));
		assertEquals(0, logs(exampleId, "example_table", "frame_type_id"));

		// Emptying is allowed for an example's frame type: it becomes null and logs once, while
		// the lex unit's own frames still include NN.
		edit(examples, 0, 2, "");
		assertNull(lexUnit.getExamples().get(0).getFrameType());
		assertEquals(1, logs(exampleId, "example_table", "frame_type_id"));
		assertTrue(lexUnit.getFrameStrings().contains("NN"));
	}

	/** A new example is offered the frequent frame types only where the database has them. */
	@Test
	public void newExampleOffersOnlyFrameTypesOfTheDatabase() throws Exception {
		LexUnit lexUnit = selectNewLexUnit("j17sitzen");
		try (Connection connection = TestDatabase.connection()) {
			// Frame type 9 is removed only for the dialog below; the finally block inserts it
			// again as NN.BM so later tests find the table as before.
			connection.createStatement().executeUpdate("DELETE FROM frame_type_table WHERE id = 9");
			try {
				// The dialog is built directly, with the editor's frame as owner, rather than from
				// a button.
				ExampleDialog dialog = onEdt(() -> new ExampleDialog(Editor.start().getFrame(), lexUnit, evtaNor));
				JComboBox<?> frameType = find(dialog, "frameTypeComboBox");
				List<Object> offered = onEdt(() -> {
					List<Object> items = new ArrayList<Object>();
					// Starts at index 1, so the combo box's first item is left out of the
					// comparison.
					for (int i = 1; i < frameType.getItemCount(); i++) {
						items.add(frameType.getItemAt(i));
					}
					return items;
				});
				// The remaining items must equal, in order, the frame type strings the database
				// holds after the delete.
				assertEquals(evtaNor.getFrameTypeStrings(), offered);
				run(dialog::dispose);
			} finally {
				connection.createStatement().executeUpdate("INSERT INTO frame_type_table (id, frame) VALUES (9, 'NN.BM')");
			}
		}
	}
}
