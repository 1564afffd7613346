package evtanor.editor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The read-only table model of one tab of the 'Lexical Units' frame (AllLexUnitsFrame). Each row is
 * an Object[] built there from the query result: lex unit id, orth form, synset id, frames and
 * examples (both as array text), and for verbs a sixth element, the hypernym synset ids (array text).
 */
public class AllLexUnitsTableModel extends AbstractTableModel {

    /**
     * AllLexUnitsFrame's filters read column 1 (orth form), 4 (frames), 5 (examples) and 6
     * (hypernyms, verbs only), and its column adjusters columns 0 and 2.
     */
    private String[] columnNames = { "Lex Unit Id", "Orth Form", "Synset Id", "Synonyms", "Frames", "Examples",
            "Hypernyms" };
    /** The Integer columns sort numerically. */
    private Class[] columnClasses = { Integer.class, String.class, Integer.class, String.class, String.class,
            String.class, Object.class };

    private List<Object> lexUnitList;
    /** Synset id to the orth forms of all its lex units. */
    private HashMap<Integer, ArrayList<String>> synonyms;

    public AllLexUnitsTableModel(List<Object> lexUnitList, HashMap<Integer, ArrayList<String>> synonyms) {
        this.lexUnitList = lexUnitList;
        this.synonyms = synonyms;
    }

    @Override
    public int getColumnCount() {
        // only verb rows carry the hypernyms
        if (lexUnitList.size() > 0 && ((Object[]) lexUnitList.get(0)).length > 5) {
            return columnNames.length;
        }
        return columnNames.length - 1;
    }

    @Override
    public int getRowCount() {
        return lexUnitList.size();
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
        Object[] lexUnit = (Object[]) lexUnitList.get(row);
        switch (col) {
            case 0: // lex unit id
            case 1: // orth form
            case 2: // synset id
                return lexUnit[col];
            case 3: // orth forms of all lex units of the synset
                return synonyms.get(lexUnit[2]).toString();
            case 4: // frames
                return lexUnit[3];
            case 5: // examples
                return lexUnit[4];
            case 6: { // the distinct hypernym ids, e.g. "{12,40,12}" gives [12, 40], and "{NULL}" (none) gives []
                String hypernyms = (String) lexUnit[5];
                HashSet<String> ids = new HashSet<String>(Arrays.asList(hypernyms.substring(1, hypernyms.length() - 1).split(",")));
                ids.remove("NULL");
                return ids;
            }
            default:
                return null;
        }
    }
}
