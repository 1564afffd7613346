package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.Synset;
import evtanor.logging.Log;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The table model that is used in the synset table.
 */
public class SynsetTableModel extends AbstractTableModel {
    /**
     * This order is the column index used by getValueAt, setValueAt and isCellEditable; moving a
     * name shifts all three.
     */
    private String[] columnNames = { "Synset Id", "Word Category", "Word Class", "All Orth Forms", "Paraphrase",
            "Wiktionary Paraphrases", "Comment" };

    private List<Synset> synsetList = new ArrayList<Synset>();

    private EvtaNor evtaNor;
    private boolean isEditable = false;


    public SynsetTableModel(EvtaNor evtaNor) {
        this.evtaNor = evtaNor;
    }

    /** Update model with new synsets. */
    protected void update(List<Synset> synsetList) {
        // Stores the given list itself; fireTableDataChanged makes the table re-read every row.
        this.synsetList = synsetList;
        fireTableDataChanged();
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
    public Object getValueAt(int row, int col) {
        Synset synset = synsetList.get(row);
        switch (col) {
        case 0: // synset id
            return synset.getId();
        case 1: // word category
            return synset.getWordCategory().getWordCategory();
        case 2: // word class
            return synset.getWordClass().getWordClass();
        case 3: // all orthforms in this synset
            return synset.getAllOrthForms();
        case 4: // paraphrase
            if (synset.getParaphrase() != null) {
                return synset.getParaphrase();
            } else {
                return "";
            }
        case 5: // Wiktionary Paraphrases
            // transform the list of Wiktionary paraphrases into a list of
            // semicolon separated strings
            List<String> out = synset.getWiktionaryGlosses();
            // Joins the glosses with "; " and cuts the last two characters, e.g. [a, b] gives "a;
            // b". An empty list gives "". getWiktionaryGlosses must not return null.
            String paraphrases = "";
            if (!out.isEmpty()) {
                for (String s : out) {
                    paraphrases += s + "; ";
                }
                paraphrases = paraphrases.substring(0, paraphrases.length() - 2);
            }
            // cut off the string
            if (paraphrases.length() > 50) {
                // Keeps the first 50 characters and appends the gloss count, e.g. three glosses
                // joined to 80 characters show 50 characters, then "... (3 total).".
                paraphrases = paraphrases.substring(0, 50) + "... (" + out.size() + " total).";
            }
            return paraphrases;
        case 6: // comment
            if (synset.getComment() != null) {
                return synset.getComment();
            } else {
                return "";
            }
        default:
            // An unknown column index gives null.
            return null;
        }
    }

    @Override
    public void setValueAt(Object newValue, int row, int col) {
        // only proceed if the new content is different from the old content
        if (isEditable && !newValue.equals(this.getValueAt(row, col))) {
            // Reached only when editing is on and the value differs from what getValueAt shows.
            // Because null paraphrases and comments show as "", entering "" for them changes
            // nothing. newValue must not be null.
            Synset synset = synsetList.get(row);
            String oldContent = null;
            String newContent = null;
            switch (col) {
            case 1: // word category
                // The log string is taken before the setter so the entry holds the old and the new
                // state. The log is written before the merge.
                oldContent = synset.toLogString();
                synset.setWordCategory(evtaNor.getWordCategoryByName(newValue.toString()));
                // synset_id, table_name, column_name, old_content, new_content
                Log.log(synset.getId(), "synset_table", "word_category_id", oldContent, synset.toLogString());
                EvtaNor.mergeEntity(synset);
                break;
            case 2: // word class
                oldContent = synset.toLogString();
                synset.setWordClass(evtaNor.getWordClassByName(newValue.toString()));
                // synset_id, table_name, column_name, old_content, new_content
                Log.log(synset.getId(), "synset_table", "word_class_id", oldContent, synset.toLogString());
                EvtaNor.mergeEntity(synset);
                break;
            case 4: // paraphrase
                oldContent = synset.toLogString() + ", paraphrase: " + synset.getParaphrase();
                // An empty entry stores null, the same state getValueAt shows as an empty string.
                if (newValue.equals("")) { // set to null in the db
                    synset.setParaphrase(null);
                    newContent = synset.toLogString() + ", paraphrase:";
                } else { // set to some new value
                    synset.setParaphrase(newValue.toString());
                    newContent = synset.toLogString() + ", paraphrase: " + synset.getParaphrase();
                }
                Log.log(synset.getId(), "synset_table", "paraphrase", oldContent, newContent);
                EvtaNor.mergeEntity(synset);
                break;
            case 6: // comment
                oldContent = synset.toLogString() + ", comment: " + synset.getComment();
                if (newValue.equals("")) { // set to null in the db
                    synset.setComment(null);
                    newContent = synset.toLogString() + ", comment:";
                } else { // set to some new value
                    synset.setComment(newValue.toString());
                    newContent = synset.toLogString() + ", comment: " + synset.getComment();
                }
                Log.log(synset.getId(), "synset_table", "comment", oldContent, newContent);
                EvtaNor.mergeEntity(synset);
                break;
            // Columns 0, 3 and 5 end here without any change.
            default:
                break;
            }
        }
    }

    /** Get synset at row. */
    protected Synset getSynset(int row) {
        return synsetList.get(row);
    }

    /** Set whether editing of wordcategory, wordclass, paraphrase or comment is possible. */
    protected void setEditable(boolean editable) {
        isEditable = editable;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        if (isEditable == true) {
            // Id, orth forms and Wiktionary paraphrases stay read-only; the other columns follow
            // the editable switch.
            return (col == 0 || col == 3 || col == 5) ? false : true;
        } else {
            return false;
        }
    }

}
