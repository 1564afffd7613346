/*
 * Drives the running editor's compounds tab through its named Swing components and checks the
 * stored Compound and its change-log rows. Each test makes fresh lex units with newLexUnit, opens
 * them with selectLexUnit, then types values with enter or answers the editor's questions with
 * clickAndAnswer. The editor is started once in startEditor and its main window is shared by all
 * tests, so each test uses its own orthographic forms. Fields that the editor changed are read
 * only after the entity manager refreshes the compound.
 */
package evtanor.editor;

import static evtanor.editor.Editor.clickOpening;
import static evtanor.editor.Editor.closed;
import static evtanor.editor.Editor.find;
import static evtanor.editor.Editor.logs;
import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.run;
import static evtanor.editor.Editor.search;
import static evtanor.editor.Editor.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.Compound;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.LexUnit;
import evtanor.dbapi.Synset;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 21: the compounds tab of a lex unit. */
public class CompoundsTest {

	/**
	 * Database API handle, set once before any test runs and used by the helpers to build test
	 * data.
	 */
	private static EvtaNor evtaNor;

	@BeforeClass
	public static void startEditor() throws Exception {
		Editor.start();
		evtaNor = TestDatabase.evtaNor();
	}

	/**
	 * Persists a synset with the category and class looked up by name, adds one lex unit of the
	 * given form with source "core", and loads that unit by the id that addLexUnit returns.
	 */
	private static LexUnit newLexUnit(String orthForm) {
		Synset synset = new Synset();
		synset.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		synset.setWordClass(evtaNor.getWordClassByName("Artefakt"));
		EvtaNor.persistEntity(synset);
		return evtaNor.getLexUnitByID(evtaNor.addLexUnit(synset, orthForm, null, null, null, "core", false, false, false));
	}

	/** Selects the lex unit in the main window and opens the compounds tab. */
	private static Container selectLexUnit(LexUnit lexUnit) throws Exception {
		// The search text is the synset id. Since newLexUnit puts exactly one unit in each synset,
		// row 0 of the lex unit table is that unit.
		search(Integer.toString(lexUnit.getSynset().getId()));
		select("lexUnitTable", 0);
		JTabbedPane tabs = main("conRelsAndGraphTabbedPane");
		Container panel = main("compoundsPanel");
		// The tab is switched on the event thread and the call waits for it, so the panel is
		// showing before the caller looks up fields in it.
		run(() -> tabs.setSelectedComponent(panel));
		return panel;
	}

	/** Types into the field and presses Enter. */
	private static void enter(Container container, String name, String text) throws Exception {
		JTextField field = find(container, name);
		// Both steps run together on the event thread, in order; postActionEvent fires the field's
		// action listeners as Enter does, which setText alone would not.
		run(() -> {
			field.setText(text);
			field.postActionEvent();
		});
	}

	/** Clicks, then answers the message or question that opens with its n-th button (0: OK or Yes, 1: No). */
	private static void clickAndAnswer(Container container, String name, int n) throws Exception {
		// The click must not block this thread while the modal message is open, so clickOpening
		// queues it and returns the window that appears.
		Window message = clickOpening(container, name);
		// The buttons are collected depth first in component order, so index n is the n-th button
		// found in the window's tree.
		run(() -> buttons(message, new ArrayList<JButton>()).get(n).doClick());
		closed(message);
		// An empty call on the event thread returns only after the events queued before it have
		// run, so the action behind the answered message has finished before the test asserts.
		onEdt(() -> null);
	}

	/**
	 * Adds every JButton below the container to the given list, which is also returned; a button's
	 * own children are not searched.
	 */
	private static List<JButton> buttons(Container container, List<JButton> buttons) {
		for (Component component : container.getComponents()) {
			if (component instanceof JButton) {
				buttons.add((JButton) component);
			} else if (component instanceof Container) {
				buttons((Container) component, buttons);
			}
		}
		return buttons;
	}

	@Test
	public void editSaveNewCompoundAndSplitBox() throws Exception {
		LexUnit haustuer = newLexUnit("j21Haustuer");
		// A second unit whose id is typed later as the head id.
		LexUnit tuer = newLexUnit("j21Tuer");
		Container panel = selectLexUnit(haustuer);
		Container modifier1 = find(panel, "compoundModifierPanel1");
		Container modifier2 = find(panel, "compoundModifierPanel2");

		enter(panel, "headLemmaTextField", "j21Tuer");
		enter(modifier1, "modifierLemmaTextField", "Haus");
		// Button 0 confirms the new compound; its creation is logged once under the cell name
		// "all".
		clickAndAnswer(panel, "saveNewCompoundButton", 0);
		Compound compound = haustuer.getCompound();
		assertEquals("j21Tuer", compound.getHead());
		assertEquals("Haus", compound.getModifier1());
		assertNull(compound.getModifier2());
		assertEquals(1, logs(compound.getId(), "compound_table", "all"));

		// Each Enter saves one cell of the existing compound, so each of the four cells checked
		// below has exactly one log row.
		enter(panel, "headIdTextField", Integer.toString(tuer.getId()));
		enter(modifier2, "modifierLemmaTextField", "Vorder");
		enter(modifier1, "categoryTextField", "Nomen");
		enter(panel, "headPropertyTextField", "Affixoid");
		// Reloads the compound from the database so that the getters return what the editor
		// stored.
		EvtaNor.getEntityManager().refresh(compound);
		assertSame(tuer, compound.getHeadLexUnit());
		assertEquals("Vorder", compound.getModifier2());
		assertEquals("Nomen", compound.getMod1Category().getCategory());
		assertEquals("Affixoid", compound.getHeadProperty().getProperty());
		for (String cell : new String[] {"head_lex_unit_id", "modifier2", "mod1_category", "head_property"}) {
			assertEquals(cell, 1, logs(compound.getId(), "compound_table", cell));
		}

		// Ticking the split box empties the compound (after a Yes); unticking removes it.
		clickAndAnswer(panel, "splitCheckBox", 0);
		EvtaNor.getEntityManager().refresh(compound);
		assertNull(compound.getHead());
		assertNull(compound.getModifier1());
		// While the split box is ticked, the head field is disabled.
		assertFalse(onEdt(() -> find(panel, "headLemmaTextField").isEnabled()));
		assertEquals(1, logs(compound.getId(), "compound_table", "splitting"));
		// Unticking asks no question, so a plain click is enough; it removes the compound and adds
		// a second "all" log row.
		Editor.click(panel, "splitCheckBox");
		assertNull(haustuer.getCompound());
		assertEquals(2, logs(compound.getId(), "compound_table", "all"));
		assertTrue(onEdt(() -> find(panel, "headLemmaTextField").isEnabled()));
	}

	/** Ticked for a unit without compound, the box stores an empty one (unticked, removes it); "No" keeps a compound. */
	@Test
	public void splitBoxMarksAUnitWithoutCompoundAndNoKeepsACompound() throws Exception {
		LexUnit tisch = newLexUnit("j21Tisch");
		Container panel = selectLexUnit(tisch);
		JCheckBox split = find(panel, "splitCheckBox");
		// For a unit without a compound the box asks no question: ticking it stores a compound
		// with no head.
		Editor.click(panel, "splitCheckBox");
		Compound marker = tisch.getCompound();
		assertNull(marker.getHead());
		assertEquals(1, logs(marker.getId(), "compound_table", "all"));
		Editor.click(panel, "splitCheckBox");
		assertNull(tisch.getCompound());
		assertEquals(2, logs(marker.getId(), "compound_table", "all"));

		LexUnit tischbein = newLexUnit("j21Tischbein");
		// Stores a compound directly through the API with head "Bein", so the editor finds it when
		// the unit is selected.
		int id = evtaNor.addCompound(tischbein, "Bein", "Tisch", null);
		panel = selectLexUnit(tischbein);
		// Button 1 answers No: the box stays unticked, the head is kept and no splitting row is
		// logged.
		clickAndAnswer(panel, "splitCheckBox", 1);
		assertFalse(onEdt(split::isSelected));
		assertEquals("Bein", evtaNor.getCompoundByID(id).getHead());
		assertEquals(0, logs(id, "compound_table", "splitting"));
	}
}
