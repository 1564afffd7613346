package evtanor.editor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The read-only table model of one tab of the 'Synsets' frame (AllSynsetsFrame). Each row is an
 * Object[] built there: synset id, word class and paraphrase; the orth forms come from the map of
 * synset ids to the orth forms of their lex units.
 */
public class AllSynsetsTableModel extends AbstractTableModel {

    /**
     * AllSynsetsFrame's filters read column 1 (the orth forms as "[a, b]") and 2 (word class), and
     * its column adjusters columns 0 and 2.
     */
    private String[] columnNames = { "Synset Id", "Orth Forms", "Word Class", "Paraphrase" };
    /** The Integer column sorts numerically. */
    private Class[] columnClasses = { Integer.class, Object.class, String.class, String.class };

    private List<Object> synsetList;
    /** Synset id to the orth forms of all its lex units. */
    private HashMap<Integer, ArrayList<String>> synonyms;

    public AllSynsetsTableModel(List<Object> synsetList, HashMap<Integer, ArrayList<String>> synonyms) {
        this.synsetList = synsetList;
        this.synonyms = synonyms;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public int getRowCount() {
        return synsetList.size();
    }

    @Override
    public String getColumnName(int col) {
        return columnNames[col];
    }

    @Override
    public Class getColumnClass(int col) {
        return columnClasses[col];
    }

    @Override
    public Object getValueAt(int row, int col) {
        Object[] synset = (Object[]) synsetList.get(row);
        switch (col) {
            case 0: // synset id
                return synset[0];
            case 1: // orth forms
                return synonyms.get(synset[0]);
            case 2: // word class
                return synset[1];
            case 3: // paraphrase
                return synset[2];
            default:
                return null;
        }
    }
}
