/*
 * Checks the hypernym graph tab on a three-level noun chain grWurzel, grTier, grHund built once in
 * startEditor. The graph's view is a container of buttons, one per synset, read by nodes and
 * clicked by clickNode; depths reads the depth combo box, whose choices depend on how far the
 * chain reaches above the shown synset. Tests step through search, refresh, depth choice, node
 * clicks and the back and forward buttons, asserting the nodes, depth choices and which navigation
 * buttons are available. The graph tab is selected for the class, and the first tab again
 * afterwards.
 */
package evtanor.editor;

import static evtanor.editor.Editor.click;
import static evtanor.editor.Editor.main;
import static evtanor.editor.Editor.onEdt;
import static evtanor.editor.Editor.run;
import static evtanor.editor.Editor.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import evtanor.TestDatabase;
import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 15: the hypernym graph, its depth choices and its navigation history. */
public class GraphTest {

	@BeforeClass
	public static void startEditor() throws Exception {
		Editor.start();
		EvtaNor evtaNor = TestDatabase.evtaNor();
		Synset root = new Synset();
		root.setWordCategory(evtaNor.getWordCategoryByName("nomen"));
		root.setWordClass(evtaNor.getWordClassByName("Artefakt"));
		EvtaNor.persistEntity(root);
		evtaNor.addLexUnit(root, "grWurzel", null, null, null, "core", false, false, false);
		// addSynset returns the new synset's id, which becomes grHund's hypernym, so the chain
		// reads grHund under grTier under grWurzel.
		int animal = evtaNor.addSynset(root.getId(), root.getWordCategory(), root.getWordClass(), null, null,
				"grTier", null, null, null, "core", false, false, false);
		evtaNor.addSynset(animal, root.getWordCategory(), root.getWordClass(), null, null,
				"grHund", null, null, null, "core", false, false, false);
		JTabbedPane tabs = main("conRelsAndGraphTabbedPane");
		// The graph panel is made the selected tab before any test runs.
		run(() -> tabs.setSelectedComponent(main("conRelGraphPanel")));
	}

	@AfterClass
	public static void showRelations() throws Exception {
		JTabbedPane tabs = main("conRelsAndGraphTabbedPane");
		// Index 0 is selected again once all tests are done.
		run(() -> tabs.setSelectedIndex(0));
	}

	private static Container graph() throws Exception {
		JScrollPane pane = main("conRelGraphScrollPane");
		// Null when no graph is drawn, which depthChoicesAndHistory asserts after a search that
		// finds no synset.
		return onEdt(() -> (Container) pane.getViewport().getView());
	}

	/** The labels of the synsets the graph shows, bottom row first. */
	private static List<String> nodes() throws Exception {
		List<String> nodes = new ArrayList<String>();
		for (Component node : onEdt(graph()::getComponents)) {
			// Each component of the view is cast to JButton and its text taken as the synset
			// label, in the view's component order.
			nodes.add(((JButton) node).getText());
		}
		return nodes;
	}

	private static void clickNode(String label) throws Exception {
		for (Component node : onEdt(graph()::getComponents)) {
			if (((JButton) node).getText().equals(label)) {
				run(((JButton) node)::doClick);
				return;
			}
		}
		// Fails the test when no node carries that label, rather than clicking nothing.
		throw new AssertionError("no node " + label);
	}

	private static List<String> depths() throws Exception {
		JComboBox<?> box = main("hyperonymDepthComboBox");
		return onEdt(() -> {
			List<String> depths = new ArrayList<String>();
			for (int i = 0; i < box.getItemCount(); i++) {
				depths.add((String) box.getItemAt(i));
			}
			return depths;
		});
	}

	private static void depth(String depth) throws Exception {
		JComboBox<?> box = main("hyperonymDepthComboBox");
		run(() -> box.setSelectedItem(depth));
	}

	private static boolean enabled(String button) throws Exception {
		JButton found = main(button);
		// A navigation button counts as available only when it is both visible and enabled.
		return onEdt(() -> found.isVisible() && found.isEnabled());
	}

	@Test
	public void drawDepthNavigateBackAndForward() throws Exception {
		search("grHund");
		click(main("conRelGraphPanel"), "refreshGraphButton");
		// Two levels lie above grHund, so the depths are 1 and 2, and the graph opens at depth 1
		// with grHund and grTier.
		assertEquals(Arrays.asList("1", "2"), depths());
		assertEquals(Arrays.asList("grHund", "grTier"), nodes());
		depth("2");
		assertEquals(Arrays.asList("grHund", "grTier", "grWurzel"), nodes());
		clickNode("grTier");
		// The graph is redrawn from grTier; only grWurzel lies above it, so only depth 1 is
		// offered, and the back button now leads to the grHund graph.
		assertEquals(Arrays.asList("grTier", "grWurzel"), nodes());
		assertEquals(Arrays.asList("1"), depths());
		assertTrue(enabled("backButton"));
		assertFalse(enabled("forwardButton"));
		click(main("conRelGraphPanel"), "backButton");
		assertEquals(Arrays.asList("grHund", "grTier"), nodes());
		assertFalse(enabled("backButton"));
		assertTrue(enabled("forwardButton"));
		click(main("conRelGraphPanel"), "forwardButton");
		assertEquals(Arrays.asList("grTier", "grWurzel"), nodes());
	}

	@Test
	public void depthChoicesAndHistory() throws Exception {
		search("grWurzel");
		click(main("conRelGraphPanel"), "refreshGraphButton");
		// Nothing lies above the root, so 0 is the only depth and there is no history to move
		// through.
		assertEquals(Arrays.asList("0"), depths());
		assertEquals(Arrays.asList("grWurzel"), nodes());
		assertFalse(enabled("backButton") || enabled("forwardButton"));

		// A new graph is drawn to its first depth choice, whatever the last graph showed.
		search("grHund");
		click(main("conRelGraphPanel"), "refreshGraphButton");
		assertEquals(Arrays.asList("grHund", "grTier"), nodes());

		// A new step after going back drops the steps that lay ahead.
		clickNode("grTier");
		click(main("conRelGraphPanel"), "backButton");
		depth("2");
		// At depth 2, grWurzel is on screen to click; the history becomes grHund then grWurzel, so
		// back returns to grHund at depth 1 and forward to grWurzel.
		clickNode("grWurzel");
		assertEquals(Arrays.asList("0"), depths());
		assertFalse(enabled("forwardButton"));
		click(main("conRelGraphPanel"), "backButton");
		assertEquals(Arrays.asList("grHund", "grTier"), nodes());
		click(main("conRelGraphPanel"), "forwardButton");
		assertEquals(Arrays.asList("grWurzel"), nodes());

		// No synset in the result: no graph and no navigation.
		search("grKeinWort");
		assertNull(graph());
		assertFalse(enabled("backButton") || enabled("forwardButton"));
	}
}
