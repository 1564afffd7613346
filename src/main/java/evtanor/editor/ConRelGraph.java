package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Draws a synset and its hypernyms, level by level, into a scroll pane of the
 * main view. The synset is the bottom row, its direct hypernyms the row above,
 * and so on; a line joins each synset to each of its hypernyms. Clicking a
 * synset lets the view navigate to it.
 */
public class ConRelGraph {

    private static final int GAP = 20;
    private static final int ROW_HEIGHT = 60;

    private EvtaNorEditorView view;
    private JScrollPane scrollPane;

    public ConRelGraph(EvtaNorEditorView view, JScrollPane scrollPane) {
        this.view = view;
        this.scrollPane = scrollPane;
    }

    /**
     * Removes the graph from the scroll pane.
     */
    protected void clear() {
        scrollPane.setViewportView(null);
    }

    /**
     * Draws the synset and its hypernyms up to the given depth (0 draws the synset alone).
     * When newSynset is true, as for a new graph or a step in the view's navigation history,
     * all hypernym levels are read and the view is told how many there are, so it can offer
     * them as depth choices, and the graph is drawn to the first choice (1, or 0 for a synset
     * without hypernyms); when false, as for a changed depth, only the levels drawn are read.
     */
    protected void refreshGraph(Synset synset, int depth, boolean newSynset) {
        // levels.get(k) holds the synsets k hypernymy steps above the synset, each once.
        List<List<Synset>> levels = new ArrayList<List<Synset>>();
        final Map<Synset, List<Synset>> hypernyms = new HashMap<Synset, List<Synset>>();
        List<Synset> level = Collections.singletonList(synset);
        while (!level.isEmpty() && (newSynset || levels.size() <= depth)) {
            levels.add(level);
            Set<Synset> nextLevel = new LinkedHashSet<Synset>();
            for (Synset levelSynset : level) {
                if (!hypernyms.containsKey(levelSynset)) {
                    hypernyms.put(levelSynset, levelSynset.getRelatedSynsets(EvtaNor.HAS_HYPERNYM));
                }
                nextLevel.addAll(hypernyms.get(levelSynset));
            }
            level = new ArrayList<Synset>(nextLevel);
        }
        if (newSynset) {
            view.setPossibleHyperonymDepth(levels.size() - 1);
            depth = Math.min(1, levels.size() - 1);
        }

        // One button per synset and level; the lines are painted between the buttons of
        // neighbouring levels.
        final List<Map<Synset, JButton>> nodes = new ArrayList<Map<Synset, JButton>>();
        JPanel graphPanel = new JPanel(null) {

            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                for (int k = 0; k + 1 < nodes.size(); k++) {
                    for (Map.Entry<Synset, JButton> node : nodes.get(k).entrySet()) {
                        JButton from = node.getValue();
                        for (Synset hypernym : hypernyms.get(node.getKey())) {
                            JButton to = nodes.get(k + 1).get(hypernym);
                            g.drawLine(from.getX() + from.getWidth() / 2, from.getY(),
                                    to.getX() + to.getWidth() / 2, to.getY() + to.getHeight());
                        }
                    }
                }
            }
        };
        int rows = Math.min(depth + 1, levels.size());
        int width = 0;
        for (int k = 0; k < rows; k++) {
            Map<Synset, JButton> row = new LinkedHashMap<Synset, JButton>();
            int x = GAP;
            for (final Synset levelSynset : levels.get(k)) {
                JButton node = new JButton(String.join(", ", levelSynset.getAllOrthForms()));
                node.setToolTipText(Integer.toString(levelSynset.getId()));
                node.addActionListener(new ActionListener() {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        view.navigateTo(levelSynset.getId());
                    }
                });
                Dimension size = node.getPreferredSize();
                node.setBounds(x, GAP + (rows - 1 - k) * ROW_HEIGHT, size.width, size.height);
                graphPanel.add(node);
                row.put(levelSynset, node);
                x += size.width + GAP;
            }
            width = Math.max(width, x);
            nodes.add(row);
        }
        graphPanel.setPreferredSize(new Dimension(width, rows * ROW_HEIGHT + GAP));
        scrollPane.setViewportView(graphPanel);
    }
}
