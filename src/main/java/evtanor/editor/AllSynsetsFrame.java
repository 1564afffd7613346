/*
 * Loads the synsets of four word categories from a JDBC connection and shows them in a four-tab
 * window, one filterable table per category. The constructor looks up each category's id, runs the
 * synset join query for it, and groups the joined rows by synset id into table rows and one shared
 * map from synset id to orthographic forms. Those rows and the map become AllSynsetsTableModel
 * instances, which initComponents then installs on the tables. After that, the constructor
 * attaches row sorters, filter listeners and column adjusters. Each tab's checkboxes, text fields
 * and word-class combo box call one configure…RowFilter method, which rebuilds that tab's filter
 * and rewrites the tab title with the visible row count.
 */
package evtanor.editor;

import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTable;
import javax.swing.RowFilter;
import javax.swing.table.TableRowSorter;

import org.jdesktop.application.Action;

/**
 * On the normal path, each prepared statement this frame creates is closed before the constructor
 * returns. After construction the frame works only on in-memory models, and nothing it does later
 * reads from the connection again.
 */
public class AllSynsetsFrame extends javax.swing.JFrame {
  /**
   * Creates new form AllSynsetsFrame
   */
  public AllSynsetsFrame(Connection dbaseConnection) throws Exception {
    // all synsets stored in each table (Object[]: synset id, word class, and paraphrase) and their lexical units (ArrayList<String>) 
    Object[]       tableRow;
    // Reassigned to a fresh list for each category, so each table model receives only the rows of
    // its own category. The list handed to a finished model is never touched again by this
    // constructor.
    List<Object>    tableContent;
    
    // A single map instance is filled across all four categories and passed to every table model.
    // It is keyed by synset id, so entries for nouns, verbs, adjectives and adverbs all live side
    // by side in it.
    synonyms = new HashMap<Integer, ArrayList<String>>();    // synonym or 'lexical unit'
    
    // On a freshly constructed frame these statement fields are still null, so each statement is
    // prepared here from the given connection. The category lookup statement is reused with a new
    // parameter for all four categories, and it is closed only after the adverb lookup.
    if (this.findWordCategoriesStatement == null) {
      this.findWordCategoriesStatement = dbaseConnection.
        prepareStatement(GET_WORD_CATEGORIES_QUERY);    
    }
    
    if (this.findNounsStatement == null) {
      this.findNounsStatement = dbaseConnection.
        prepareStatement(GET_SYNSETS_QUERY);
    }
    // The noun category is searched first under the name "nomen". If no row matches, it is
    // searched again under "noun", and results.next() moves onto that query's first row so that
    // getInt below has a current row to read.
    this.findWordCategoriesStatement.setString(1, "nomen");
    ResultSet results = this.findWordCategoriesStatement.executeQuery();
    if (!results.next()) {
      this.findWordCategoriesStatement.setString(1, "noun");
      results = this.findWordCategoriesStatement.executeQuery();
      results.next();
    }
    // Only the first matching category row is used. Its id becomes the single parameter of
    // GET_SYNSETS_QUERY, and the variable is reused for the later categories.
    int wordCategoryNumber = results.getInt("id");
    this.findNounsStatement.setInt(1, wordCategoryNumber);
    results = this.findNounsStatement.executeQuery();
    tableContent = new ArrayList<Object>();
    // only synsets with lexical units in lex_unit_table are found
    // (rows in synset_table without lexical units are not found)
    while (results.next()) {
      // Each result row is one lexical unit joined with its synset, so a synset with three lexical
      // units arrives as three rows carrying the same synset_id. The map lookup decides whether
      // this row is the first one seen for that synset.
      ArrayList<String> synonym = synonyms.get(results.getInt("synset_id"));  // synset-id (int), orth-form (string), class (string), and paraphrase (string)
      // synset with results.getInt("synset_id") not yet stored in synonyms
      if (synonym == null) {
        // First row of a synset: a three-element row (synset id, word class, paraphrase) is
        // appended to the table content, and a new synonym list is started with this row's
        // orthographic form. Example: rows (7, "Baum") and (7, "Gehölz") give one table row for
        // synset 7 and the list [Baum, Gehölz].
        tableRow = new Object[3];
        tableRow[0] = results.getInt("synset_id");
        tableRow[1] = results.getString("class");
        tableRow[2] = results.getString("paraphrase");
        synonym = new ArrayList<String>();
        synonym.add(results.getString("orth_form"));
        synonyms.put(results.getInt("synset_id"), synonym);
        tableContent.add(tableRow);
      }
      // synset with results.getInt("synset_id") already stored in synonyms  
      else {
        // Later rows of the same synset only append their orthographic form to the existing list,
        // so the table holds exactly one row per synset id. GET_SYNSETS_QUERY has no ORDER BY, so
        // the order of forms within a list follows the order in which the database returns the
        // rows.
        synonym.add(results.getString("orth_form"));
        synonyms.put(results.getInt("synset_id"), synonym);
      }    
    }
    // The noun statement is closed once its rows are consumed and is not used again.
    results.close();
    this.findNounsStatement.close();
    // The noun model gets only noun rows but the shared map instance, which the following
    // categories keep adding entries to after this call.
    this.allNounsTableModel = new AllSynsetsTableModel(tableContent, synonyms);
    
    if (this.findVerbsStatement == null) {
      this.findVerbsStatement = dbaseConnection.
        prepareStatement(GET_SYNSETS_QUERY);
    }
    // Verbs repeat the noun steps, trying "verben" first and "verb" second.
    this.findWordCategoriesStatement.setString(1, "verben");
    results = this.findWordCategoriesStatement.executeQuery();
    if (!results.next()) {
      this.findWordCategoriesStatement.setString(1, "verb");
      results = this.findWordCategoriesStatement.executeQuery();
      results.next();
    }
    // The verb category id replaces the noun id in the same local variable before being bound to
    // the verb statement.
    wordCategoryNumber = results.getInt("id");
    this.findVerbsStatement.setInt(1, wordCategoryNumber);
    results = this.findVerbsStatement.executeQuery();
    tableContent = new ArrayList<Object>();
    // only synsets with lexical units in lex_unit_table are found
    // (rows in synset_table without lexical units are not found)
    while (results.next()) {
      ArrayList<String> synonym = synonyms.get(results.getInt("synset_id"));  // synset-id (int), orth-form (string), class (string), and paraphrase (string)
      // synset with results.getInt("synset_id") not yet stored in synonyms
      if (synonym == null) {
        // Same grouping as for nouns: only the first row of a synset creates a table row, while
        // every row contributes its orthographic form to the shared map.
        tableRow = new Object[3];
        tableRow[0] = results.getInt("synset_id");
        tableRow[1] = results.getString("class");
        tableRow[2] = results.getString("paraphrase");
        synonym = new ArrayList<String>();
        synonym.add(results.getString("orth_form"));
        synonyms.put(results.getInt("synset_id"), synonym);
        tableContent.add(tableRow);
      }
      // synset with results.getInt("synset_id") already stored in synonyms  
      else {
        // Appends to the list that the shared map already holds for this synset id.
        synonym.add(results.getString("orth_form"));
        synonyms.put(results.getInt("synset_id"), synonym);
      }    
    }
    results.close();
    this.findVerbsStatement.close();
    // The verb model gets the fresh verb-only row list together with the same shared map.
    this.allVerbsTableModel = new AllSynsetsTableModel(tableContent, synonyms);
    
    if (this.findAdjectivesStatement == null) {
      this.findAdjectivesStatement = dbaseConnection.
        prepareStatement(GET_SYNSETS_QUERY);
    }
    // Adjectives are searched as "adj" first and as "adjective" second, the short name being tried
    // before the long one.
    this.findWordCategoriesStatement.setString(1, "adj");
    results = this.findWordCategoriesStatement.executeQuery();
    if (!results.next()) {
      this.findWordCategoriesStatement.setString(1, "adjective");
      results = this.findWordCategoriesStatement.executeQuery();
      results.next();
    }
    // The adjective category id becomes the parameter of the adjective statement.
    wordCategoryNumber = results.getInt("id");
    this.findAdjectivesStatement.setInt(1, wordCategoryNumber);
    results = this.findAdjectivesStatement.executeQuery();
    tableContent = new ArrayList<Object>();
    // only synsets with lexical units in lex_unit_table are found
    // (rows in synset_table without lexical units are not found)
    while (results.next()) {
      ArrayList<String> synonym = synonyms.get(results.getInt("synset_id"));  // synset-id (int), orth-form (string), class (string), and paraphrase (string)
      // synset with results.getInt("synset_id") not yet stored in synonyms
      if (synonym == null) {
        // Same grouping as for nouns and verbs: one table row per synset id, with forms collected
        // in the shared map.
        tableRow = new Object[3];
        tableRow[0] = results.getInt("synset_id");
        tableRow[1] = results.getString("class");
        tableRow[2] = results.getString("paraphrase");
        synonym = new ArrayList<String>();
        synonym.add(results.getString("orth_form"));
        synonyms.put(results.getInt("synset_id"), synonym);
        tableContent.add(tableRow);
      }
      // synset with results.getInt("synset_id") already stored in synonyms  
      else {
        synonym.add(results.getString("orth_form"));
        synonyms.put(results.getInt("synset_id"), synonym);
      }    
    }
    results.close();
    this.findAdjectivesStatement.close();
    // The adjective model receives the adjective rows and the shared map.
    this.allAdjectivesTableModel = new AllSynsetsTableModel(tableContent, synonyms);
    
    if (this.findAdverbsStatement == null) {
      this.findAdverbsStatement = dbaseConnection.
        prepareStatement(GET_SYNSETS_QUERY);
    }
    // For adverbs, the row list is created before the lookup. If no category named "adverb"
    // exists, the adverb model is still built, from an empty list, and the adverb tab shows zero
    // rows.
    tableContent = new ArrayList<Object>();
    // Adverbs have a single name with no fallback. Finding it is the only place that sets
    // adverbsAvailable, which later decides whether the adverb controls receive listeners.
    this.findWordCategoriesStatement.setString(1, "adverb");
    results = this.findWordCategoriesStatement.executeQuery();
    if (results.next()) {
      this.adverbsAvailable = true;
      wordCategoryNumber = results.getInt("id");
      this.findAdverbsStatement.setInt(1, wordCategoryNumber);
      // results now refers to the synset rows. The category lookup result is not read again once
      // its id has been taken.
      results = this.findAdverbsStatement.executeQuery();
      // only synsets with lexical units in lex_unit_table are found
      // (rows in synset_table without lexical units are not found)
      while (results.next()) {
        ArrayList<String> synonym = synonyms.get(results.getInt("synset_id"));  // synset-id (int), orth-form (string), class (string), and paraphrase (string)
        // synset with results.getInt("synset_id") not yet stored in synonyms
        if (synonym == null) {
          // Same grouping as for the other categories. An adverb synset id that already had an
          // entry in the shared map would only add forms and create no table row.
          tableRow = new Object[3];
          tableRow[0] = results.getInt("synset_id");
          tableRow[1] = results.getString("class");
          tableRow[2] = results.getString("paraphrase");
          synonym = new ArrayList<String>();
          synonym.add(results.getString("orth_form"));
          synonyms.put(results.getInt("synset_id"), synonym);
          tableContent.add(tableRow);
        }
        // synset with results.getInt("synset_id") already stored in synonyms  
        else {
          synonym.add(results.getString("orth_form"));
          synonyms.put(results.getInt("synset_id"), synonym);
        }    
      }
      // This result set is closed only inside the branch, after its synset rows are read.
      results.close();
    }
    // Both the adverb statement and the shared category lookup statement are closed whether or not
    // the adverb category was found. No further category lookup can happen after this line.
    this.findAdverbsStatement.close();
    this.findWordCategoriesStatement.close();
    // An adverb model is always created, so adverbsTable always has a model to show.
    this.allAdverbsTableModel = new AllSynsetsTableModel(tableContent, synonyms);
    
    if (this.findWordClassesStatement == null) {
      this.findWordClassesStatement = dbaseConnection.
        prepareStatement(GET_WORD_CLASSES_QUERY);
    }
    // Every row of word_class_table contributes one combo entry. The order from the database does
    // not matter, because the list is sorted below.
    results = this.findWordClassesStatement.executeQuery();
    List<String> wordClasses = new ArrayList<String>(); // sorted list of all word classes
    // The placeholder stands for "no word-class restriction". The filters treat combo index 0 as
    // that choice.
    wordClasses.add("<all word classes>");
    while(results.next()) {
      wordClasses.add(results.getString("word_class"));
    }
    results.close();
    this.findWordClassesStatement.close();
    // sort word classes case-insensitively
    Collections.sort(wordClasses, String.CASE_INSENSITIVE_ORDER);
    // Four list models are built from the same sorted list object, one for each tab's combo box.
    // initComponents installs them, so they must exist before it runs.
    this.adjectivesWordClassListModel = new ComboBoxListModel(wordClasses);
    this.adverbsWordClassListModel = new ComboBoxListModel(wordClasses);
    this.nounsWordClassListModel = new ComboBoxListModel(wordClasses);
    this.verbsWordClassListModel = new ComboBoxListModel(wordClasses);
    // initialize the GUI
    this.initComponents();
    
    // row sorters used for filtering the tables; tab titles show the row counts
    this.nounsSorter = new TableRowSorter(this.allNounsTableModel);
    // The sorter is created after initComponents because the tables only exist from then on. The
    // model passed to it is the same one initComponents set on the table, so sorter and table
    // agree on row indexes.
    this.nounsTable.setRowSorter(this.nounsSorter);
    // Tab indexes follow the order in which initComponents adds the tabs: 0 Adjectives, 1 Adverbs,
    // 2 Nouns, 3 Verbs. With no filter set yet, the view count equals the model's row count. "%,d"
    // inserts the locale's grouping separator, so 12345 shows as "12,345" under an English default
    // locale.
    this.synsetsTabbedPane.setTitleAt(2, "Nouns (" + 
      String.format("%,d", this.nounsSorter.getViewRowCount()) + ")");
    // The verb tab is index 3, so its title shows the unfiltered verb count.
    this.verbsSorter = new TableRowSorter(this.allVerbsTableModel);
    this.verbsTable.setRowSorter(this.verbsSorter);
    this.synsetsTabbedPane.setTitleAt(3, "Verbs (" + 
      String.format("%,d", this.verbsSorter.getViewRowCount()) + ")");
    // The adjective tab is index 0, so its title shows the unfiltered adjective count.
    this.adjectivesSorter = new TableRowSorter(this.allAdjectivesTableModel);
    this.adjectivesTable.setRowSorter(this.adjectivesSorter);
    this.synsetsTabbedPane.setTitleAt(0, "Adjectives (" + 
      String.format("%,d", this.adjectivesSorter.getViewRowCount()) + ")");
    // The adverb tab is index 1, and its count is 0 when no adverb category was found.
    this.adverbsSorter = new TableRowSorter(this.allAdverbsTableModel);
    this.adverbsTable.setRowSorter(this.adverbsSorter);
    this.synsetsTabbedPane.setTitleAt(1, "Adverbs (" + 
      String.format("%,d", this.adverbsSorter.getViewRowCount()) + ")");
    // select checkbox corresponding to text field content
    this.nounsBeginsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Pressing Enter in a filter field ticks its checkbox, so the typed text takes effect.
        // JCheckBox.setSelected does not fire the checkbox's ActionListener, so the filter has to
        // be rebuilt explicitly on the next line.
        AllSynsetsFrame.this.nounsBeginsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureNounsRowFilter();
      }
    });
    this.nounsContainsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Same Enter handling for the noun "contains" field; ticking the box alone would not
        // refilter.
        AllSynsetsFrame.this.nounsContainsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureNounsRowFilter();
      }
    });
    this.nounsEndsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // Same Enter handling for the noun "ends" field.
        AllSynsetsFrame.this.nounsEndsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureNounsRowFilter();
      }
    });
    this.verbsBeginsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // The verb fields follow the same pattern, but rebuild the verb tab's filter.
        AllSynsetsFrame.this.verbsBeginsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureVerbsRowFilter();
      }
    });
    this.verbsContainsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        AllSynsetsFrame.this.verbsContainsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureVerbsRowFilter();
      }
    });
    this.verbsEndsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        AllSynsetsFrame.this.verbsEndsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureVerbsRowFilter();
      }
    });
    this.adjectivesBeginsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // The adjective fields follow the same pattern, but rebuild the adjective tab's filter.
        AllSynsetsFrame.this.adjectivesBeginsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureAdjectivesRowFilter();
      }
    });
    this.adjectivesContainsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        AllSynsetsFrame.this.adjectivesContainsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureAdjectivesRowFilter();
      }
    });
    this.adjectivesEndsTextField.addActionListener(new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        AllSynsetsFrame.this.adjectivesEndsCheckBox.setSelected(true);
        AllSynsetsFrame.this.configureAdjectivesRowFilter();
      }
    });
    // The adverb text fields get listeners only when the adverb category was found. Otherwise,
    // pressing Enter in them neither ticks a box nor filters.
    if (this.adverbsAvailable) {
      this.adverbsBeginsTextField.addActionListener(new java.awt.event.ActionListener() {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          // Filters the adverb table, which is only reachable from this branch.
          AllSynsetsFrame.this.adverbsBeginsCheckBox.setSelected(true);
          AllSynsetsFrame.this.configureAdverbsRowFilter();
        }
      });
      this.adverbsContainsTextField.addActionListener(new java.awt.event.ActionListener() {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          AllSynsetsFrame.this.adverbsContainsCheckBox.setSelected(true);
          AllSynsetsFrame.this.configureAdverbsRowFilter();
        }
      });
      this.adverbsEndsTextField.addActionListener(new java.awt.event.ActionListener() {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          AllSynsetsFrame.this.adverbsEndsCheckBox.setSelected(true);
          AllSynsetsFrame.this.configureAdverbsRowFilter();
        }
      });
    }
    // apply row filter
    ActionListener nounsActionListener = new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // executed when the "Begins", "Contains" or "Ends" checkbox 
        // or the word class combo box state has changed
        AllSynsetsFrame.this.configureNounsRowFilter();
      }
    };
    // One listener per tab is shared by its three checkboxes and its combo box. A JComboBox fires
    // an ActionEvent when its selection changes, so choosing a word class rebuilds the filter
    // immediately.
    ActionListener verbsActionListener = new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // executed when the "Begins", "Contains" or "Ends" checkbox 
        // or the word class combo box state has changed
        AllSynsetsFrame.this.configureVerbsRowFilter();
      }
    };
    // The adjective listener is shared by the adjective checkboxes and the adjective combo box in
    // the same way.
    ActionListener adjectivesActionListener = new java.awt.event.ActionListener() {
      @Override
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        // executed when the "Begins", "Contains" or "Ends" checkbox 
        // or the word class combo box state has changed
        AllSynsetsFrame.this.configureAdjectivesRowFilter();
      }
    };
    // As with the text fields, the adverb checkboxes and combo box stay without listeners when no
    // adverb category exists, so toggling them changes nothing.
    if (this.adverbsAvailable) {
      ActionListener adverbsActionListener = new java.awt.event.ActionListener() {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent evt) {
          // executed when the "Begins", "Contains" or "Ends" checkbox 
          // or the word class combo box state has changed
          AllSynsetsFrame.this.configureAdverbsRowFilter();
        }
      };
      // The adverb listener is registered on all four adverb controls that can change the filter.
      this.adverbsBeginsCheckBox.addActionListener(adverbsActionListener);
      this.adverbsContainsCheckBox.addActionListener(adverbsActionListener);
      this.adverbsEndsCheckBox.addActionListener(adverbsActionListener);
      this.adverbsWordClassComboBox.addActionListener(adverbsActionListener);
    }
    // listen to changes in word combo box selection and checkbox state
    this.adjectivesBeginsCheckBox.addActionListener(adjectivesActionListener);
    // Listeners are attached only after the sorters exist, because every configure method calls
    // setRowFilter on its tab's sorter.
    this.adjectivesContainsCheckBox.addActionListener(adjectivesActionListener);
    this.adjectivesEndsCheckBox.addActionListener(adjectivesActionListener);
    this.adjectivesWordClassComboBox.addActionListener(adjectivesActionListener);
    // Toggling a checkbox rebuilds the filter even when its text field is empty. An empty field
    // makes that criterion match every row, so the view count stays the same.
    this.nounsBeginsCheckBox.addActionListener(nounsActionListener);
    this.nounsContainsCheckBox.addActionListener(nounsActionListener);
    this.nounsEndsCheckBox.addActionListener(nounsActionListener);
    this.nounsWordClassComboBox.addActionListener(nounsActionListener);
    // The verb controls are wired last; registration order does not matter because each tab's
    // listener only touches that tab's sorter and title.
    this.verbsBeginsCheckBox.addActionListener(verbsActionListener);
    this.verbsContainsCheckBox.addActionListener(verbsActionListener);
    this.verbsEndsCheckBox.addActionListener(verbsActionListener);
    this.verbsWordClassComboBox.addActionListener(verbsActionListener);
    
    // adjust the preferred widths of columns 0 and 2 in all tabs
    List<Integer> columnsToAdjust = new ArrayList<Integer>();
    // The same list of column indexes, 0 and 2, is handed to all four adjusters, so every tab gets
    // the same columns adjusted.
    columnsToAdjust.add(0);
    columnsToAdjust.add(2);
    // Automatic resizing is switched off so the table keeps the widths set by the adjuster instead
    // of stretching all columns to the viewport width. Wider tables then scroll horizontally
    // inside their scroll pane.
    this.adjectivesTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    // The adjuster is created after the table already has its model and row sorter, and
    // adjustColumns runs once here. The field keeps the adjuster referenced for the frame's
    // lifetime.
    this.adjectivesTableTCA = new TableColumnsAdjuster(this.adjectivesTable);
    this.adjectivesTableTCA.setColumnsToAdjust(columnsToAdjust);
    this.adjectivesTableTCA.adjustColumns();
    // Same column setup for the adverb table, which may be empty.
    this.adverbsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.adverbsTableTCA = new TableColumnsAdjuster(this.adverbsTable);
    this.adverbsTableTCA.setColumnsToAdjust(columnsToAdjust);
    this.adverbsTableTCA.adjustColumns();
    // Same column setup for the noun table.
    this.nounsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.nounsTableTCA = new TableColumnsAdjuster(this.nounsTable);
    this.nounsTableTCA.setColumnsToAdjust(columnsToAdjust);
    this.nounsTableTCA.adjustColumns();
    // Same column setup for the verb table.
    this.verbsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    this.verbsTableTCA = new TableColumnsAdjuster(this.verbsTable);
    this.verbsTableTCA.setColumnsToAdjust(columnsToAdjust);
    this.verbsTableTCA.adjustColumns();
  }
  
  /**
   * Configures the filter on the nouns-table.
   * Shows all synsets that meet every criterion whose checkbox
   * is selected and match the selected word class.
   */
  private void configureNounsRowFilter() {
    RowFilter<AllSynsetsTableModel,Integer>  activeFilter;
    
    // A new anonymous filter is built on every call. Its include method reads the checkboxes, text
    // fields and combo box each time it runs, so any later re-sort evaluates rows against the
    // controls' state at that moment.
    activeFilter = new RowFilter<AllSynsetsTableModel,Integer>() {
      @Override
      public boolean include(Entry<? extends AllSynsetsTableModel, ? extends Integer> entry) {
        // For a TableRowSorter, entry.getIdentifier() is the model row index, so getValueAt works
        // in model coordinates whatever the current sort order is.
        AllSynsetsTableModel model = entry.getModel();
        String lexeme;      // synonyms of the synset
        
        // by convention the column with index 1 contains the synonyms
        lexeme = model.getValueAt(entry.getIdentifier(), 1).toString();
        // The first and last characters of the column-1 text are cut off and the rest is
        // lowercased; "[Haus, Heim]" would become "haus, heim". All synonyms are thus tested as
        // one joined string: "begins" checks only the start of the first synonym and "ends" only
        // the end of the last. So "he" as begins-text rejects this row, although "Heim" starts
        // with it.
        lexeme = lexeme.substring(1, lexeme.length() - 1).toLowerCase();
        // Each ticked checkbox with non-empty text is an AND condition, and the first one that
        // fails rejects the row. Text is lowercased on both sides, so matching ignores case under
        // the default locale.
        if (AllSynsetsFrame.this.nounsBeginsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.nounsBeginsTextField.getText().equals("") &&
            !lexeme.startsWith(AllSynsetsFrame.this.nounsBeginsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        // Contains is a plain substring test on the joined string, so it can also match across the
        // separator between two neighbouring synonyms.
        if (AllSynsetsFrame.this.nounsContainsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.nounsContainsTextField.getText().equals("") &&
            !lexeme.contains(AllSynsetsFrame.this.nounsContainsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        // Ends is checked last among the text tests and, like begins, applies to the whole joined
        // string.
        if (AllSynsetsFrame.this.nounsEndsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.nounsEndsTextField.getText().equals("") &&
            !lexeme.endsWith(AllSynsetsFrame.this.nounsEndsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        // Index 0 counts as "all word classes" and skips the word-class test. Any other selection
        // must equal the column-2 value exactly, case included, unlike the lowercased text tests.
        if (AllSynsetsFrame.this.nounsWordClassComboBox.getSelectedIndex() == 0) {
          return true;
        }
        else {
          // by convention the column with index 2 contains the word class
          return (AllSynsetsFrame.this.nounsWordClassComboBox.getSelectedItem()).equals(model.getValueAt(entry.getIdentifier(), 2));
        }
      }
    };
    
    // setRowFilter makes the sorter re-filter at once, so the view row count read next already
    // reflects the new filter. The Nouns title is rewritten to that count, for example "Nouns
    // (1,204)".
    this.nounsSorter.setRowFilter(activeFilter);
    this.synsetsTabbedPane.setTitleAt(2, "Nouns (" + 
      String.format("%,d", this.nounsSorter.getViewRowCount()) + ")");
  }
  
  /**
   * Configures the filter on the verbs-table.
   * Shows all synsets that meet every criterion whose checkbox
   * is selected and match the selected word class.
   */
  private void configureVerbsRowFilter() {
    RowFilter<AllSynsetsTableModel,Integer>  activeFilter;
    
    // Same filter logic as for nouns, but reading the verb tab's checkboxes, fields and combo box.
    activeFilter = new RowFilter<AllSynsetsTableModel,Integer>() {
      @Override
      public boolean include(Entry<? extends AllSynsetsTableModel, ? extends Integer> entry) {
        AllSynsetsTableModel model = entry.getModel();
        String lexeme;      // synonyms of the synset
 
        // by convention the column with index 1 contains the synonyms
        lexeme = model.getValueAt(entry.getIdentifier(), 1).toString();
        // The same trimming and lowercasing is applied to the verb synonyms' text before any test.
        lexeme = lexeme.substring(1, lexeme.length() - 1).toLowerCase();
        if (AllSynsetsFrame.this.verbsBeginsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.verbsBeginsTextField.getText().equals("") &&
            !lexeme.startsWith(AllSynsetsFrame.this.verbsBeginsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        if (AllSynsetsFrame.this.verbsContainsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.verbsContainsTextField.getText().equals("") &&
            !lexeme.contains(AllSynsetsFrame.this.verbsContainsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        if (AllSynsetsFrame.this.verbsEndsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.verbsEndsTextField.getText().equals("") &&
            !lexeme.endsWith(AllSynsetsFrame.this.verbsEndsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        // Index 0 again means no word-class restriction for verbs.
        if (AllSynsetsFrame.this.verbsWordClassComboBox.getSelectedIndex() == 0) {
          return true;
        }
        else {
          // by convention the column with index 2 contains the word class
          return (AllSynsetsFrame.this.verbsWordClassComboBox.getSelectedItem()).equals(model.getValueAt(entry.getIdentifier(), 2));
        }
      }
    };
    
    // The title index 3 must match the Verbs tab, which initComponents adds last.
    this.verbsSorter.setRowFilter(activeFilter);
    this.synsetsTabbedPane.setTitleAt(3, "Verbs (" + 
      String.format("%,d", this.verbsSorter.getViewRowCount()) + ")");
  }
  
  /**
   * Configures the filter on the adjectives-table.
   * Shows all synsets that meet every criterion whose checkbox
   * is selected and match the selected word class.
   */
  private void configureAdjectivesRowFilter() {
    RowFilter<AllSynsetsTableModel,Integer>  activeFilter;
    
    // Same filter logic, bound to the adjective tab's controls.
    activeFilter = new RowFilter<AllSynsetsTableModel,Integer>() {
      @Override
      public boolean include(Entry<? extends AllSynsetsTableModel, ? extends Integer> entry) {
        AllSynsetsTableModel model = entry.getModel();
        String lexeme;      // synonyms of the synset
 
        // by convention the column with index 1 contains the synonyms
        lexeme = model.getValueAt(entry.getIdentifier(), 1).toString();
        // Same trimming and lowercasing of the column-1 text as in the other tabs.
        lexeme = lexeme.substring(1, lexeme.length() - 1).toLowerCase();
        if (AllSynsetsFrame.this.adjectivesBeginsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.adjectivesBeginsTextField.getText().equals("") &&
            !lexeme.startsWith(AllSynsetsFrame.this.adjectivesBeginsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        if (AllSynsetsFrame.this.adjectivesContainsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.adjectivesContainsTextField.getText().equals("") &&
            !lexeme.contains(AllSynsetsFrame.this.adjectivesContainsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        if (AllSynsetsFrame.this.adjectivesEndsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.adjectivesEndsTextField.getText().equals("") &&
            !lexeme.endsWith(AllSynsetsFrame.this.adjectivesEndsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        // Index 0 means no word-class restriction for adjectives.
        if (AllSynsetsFrame.this.adjectivesWordClassComboBox.getSelectedIndex() == 0) {
          return true;
        }
        else {
          // by convention the column with index 2 contains the word class
          return (AllSynsetsFrame.this.adjectivesWordClassComboBox.getSelectedItem()).equals(model.getValueAt(entry.getIdentifier(), 2));
        }
      }
    };
    
    // The title index 0 must match the Adjectives tab, which initComponents adds first.
    this.adjectivesSorter.setRowFilter(activeFilter);
    this.synsetsTabbedPane.setTitleAt(0, "Adjectives (" + 
      String.format("%,d", this.adjectivesSorter.getViewRowCount()) + ")");
  }
  
  /**
   * Configures the filter on the adverbs-table.
   * Shows all synsets that meet every criterion whose checkbox
   * is selected and match the selected word class.
   */
  private void configureAdverbsRowFilter() {
    RowFilter<AllSynsetsTableModel,Integer>  activeFilter;
    
    // Same filter logic, bound to the adverb tab's controls. It is only reached through listeners
    // registered when adverbsAvailable is true.
    activeFilter = new RowFilter<AllSynsetsTableModel,Integer>() {
      @Override
      public boolean include(Entry<? extends AllSynsetsTableModel, ? extends Integer> entry) {
        AllSynsetsTableModel model = entry.getModel();
        String lexeme;      // synonyms of the synset
 
        // by convention the column with index 1 contains the synonyms
        lexeme = model.getValueAt(entry.getIdentifier(), 1).toString();
        // Same trimming and lowercasing of the column-1 text as in the other tabs.
        lexeme = lexeme.substring(1, lexeme.length() - 1).toLowerCase();
        if (AllSynsetsFrame.this.adverbsBeginsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.adverbsBeginsTextField.getText().equals("") &&
            !lexeme.startsWith(AllSynsetsFrame.this.adverbsBeginsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        if (AllSynsetsFrame.this.adverbsContainsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.adverbsContainsTextField.getText().equals("") &&
            !lexeme.contains(AllSynsetsFrame.this.adverbsContainsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        if (AllSynsetsFrame.this.adverbsEndsCheckBox.isSelected()) {
          if (!AllSynsetsFrame.this.adverbsEndsTextField.getText().equals("") &&
            !lexeme.endsWith(AllSynsetsFrame.this.adverbsEndsTextField.getText().toLowerCase())) {
            return false;
          }
        }
        // Index 0 means no word-class restriction for adverbs.
        if (AllSynsetsFrame.this.adverbsWordClassComboBox.getSelectedIndex() == 0) {
          return true;
        }
        else {
          // by convention the column with index 2 contains the word class
          return (AllSynsetsFrame.this.adverbsWordClassComboBox.getSelectedItem()).equals(model.getValueAt(entry.getIdentifier(), 2));
        }
      }
    };
    
    // The title index 1 must match the Adverbs tab, which initComponents adds second.
    this.adverbsSorter.setRowFilter(activeFilter);
    this.synsetsTabbedPane.setTitleAt(1, "Adverbs (" + 
      String.format("%,d", this.adverbsSorter.getViewRowCount()) + ")");
  }
  
  @Action
  public void closeListOfAllSynsets() {
    // Disposing releases the frame's window resources, the same effect the window's own close
    // control has through DISPOSE_ON_CLOSE.
    dispose();
  }
  
  
  /**
   * Inner join over three tables that yields one row per lexical unit whose synset has the
   * requested word category. Each row carries the synset id, the unit's orthographic form, and the
   * synset's word class name and paraphrase. Synsets without lexical units, or whose word_class_id
   * matches no word class, produce no rows, and row order is left to the database.
   */
  private static final String GET_SYNSETS_QUERY =
    "SELECT syn.id AS synset_id, lex.orth_form AS orth_form, cla.word_class AS class, syn.paraphrase AS paraphrase " +
    "FROM lex_unit_table lex, synset_table syn, word_class_table cla " +
    "WHERE syn.id = lex.synset_id AND syn.word_class_id = cla.id " +
    "AND syn.word_category_id = ?";
  
  /**
   * Returns every word class name in table order, with no DISTINCT. The constructor adds the
   * placeholder and sorts the result.
   */
  private static final String GET_WORD_CLASSES_QUERY =
    "SELECT cla.word_class AS word_class FROM word_class_table cla";
  
  /**
   * Maps a category name to its id. The constructor tries fixed names such as "nomen" and then
   * "noun" in turn.
   */
  private static final String GET_WORD_CATEGORIES_QUERY =
    "SELECT id FROM word_category_table WHERE word_category = ?";
  
  /**
   * The four category statements are prepared from GET_SYNSETS_QUERY, used only inside the
   * constructor, and closed there.
   */
  private PreparedStatement findNounsStatement;
  private PreparedStatement findVerbsStatement;
  private PreparedStatement findAdjectivesStatement;
  private PreparedStatement findAdverbsStatement;
  /**
   * Shared by all four category lookups and closed after the adverb lookup.
   */
  private PreparedStatement findWordCategoriesStatement;
  /**
   * Runs GET_WORD_CLASSES_QUERY once and is closed right after its rows are read.
   */
  private PreparedStatement findWordClassesStatement;
  /**
   * Maps each synset id to the orthographic forms of its lexical units, for all categories
   * together. The same instance is given to every table model.
   */
  private HashMap<Integer, ArrayList<String>> synonyms;
  /**
   * One model per tab, built in the constructor before initComponents, which sets each model on
   * its JTable.
   */
  private AllSynsetsTableModel allAdjectivesTableModel;
  private AllSynsetsTableModel allAdverbsTableModel;
  private AllSynsetsTableModel allNounsTableModel;
  private AllSynsetsTableModel allVerbsTableModel;
  private TableColumnsAdjuster adjectivesTableTCA; // automatically adjust preferred column width
  private TableColumnsAdjuster adverbsTableTCA;   // automatically adjust preferred column width
  private TableColumnsAdjuster nounsTableTCA;   // automatically adjust preferred column width
  private TableColumnsAdjuster verbsTableTCA;  // automatically adjust preferred column width
  /** Objects for sorting and filtering the data. */
  private TableRowSorter nounsSorter;
  /**
   * Each sorter belongs to one tab's table. The configure methods replace only its row filter, so
   * a sort order chosen by clicking a column header is kept when the filter changes.
   */
  private TableRowSorter verbsSorter;
  private TableRowSorter adjectivesSorter;
  private TableRowSorter adverbsSorter;
  /**
   * Each list model feeds one tab's combo box. All four are built from the same sorted list, whose
   * first element the filters treat as "all".
   */
  private ComboBoxListModel adjectivesWordClassListModel;
  private ComboBoxListModel adverbsWordClassListModel;
  private ComboBoxListModel nounsWordClassListModel;
  private ComboBoxListModel verbsWordClassListModel;
  /**
   * Becomes true only when a category named "adverb" exists, and it gates every adverb listener
   * registration.
   */
  private boolean adverbsAvailable = false;

  /**
   * This method is called from within the constructor to
   * initialize the form.
   */
  @SuppressWarnings("unchecked")
  // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
  private void initComponents() {

    // All widgets are created first and configured afterwards. The table models and combo list
    // models are read from fields below, so this method must run after the constructor has built
    // them.
    synsetsTabbedPane = new javax.swing.JTabbedPane();
    adjectivesPanel = new javax.swing.JPanel();
    adjectivesScrollPane = new javax.swing.JScrollPane();
    adjectivesTable = new javax.swing.JTable();
    adjectivesInfoLabel = new javax.swing.JLabel();
    adjectivesBeginsCheckBox = new javax.swing.JCheckBox();
    adjectivesBeginsTextField = new javax.swing.JTextField();
    adjectivesContainsCheckBox = new javax.swing.JCheckBox();
    adjectivesContainsTextField = new javax.swing.JTextField();
    adjectivesEndsCheckBox = new javax.swing.JCheckBox();
    adjectivesEndsTextField = new javax.swing.JTextField();
    adjectivesWordClassComboBox = new javax.swing.JComboBox<>();
    adjectivesWordClassLabel = new javax.swing.JLabel();
    adjectivesCloseButton = new javax.swing.JButton();
    adverbsPanel = new javax.swing.JPanel();
    adverbsScrollPane = new javax.swing.JScrollPane();
    adverbsTable = new javax.swing.JTable();
    adverbsInfoLabel = new javax.swing.JLabel();
    adverbsBeginsCheckBox = new javax.swing.JCheckBox();
    adverbsBeginsTextField = new javax.swing.JTextField();
    adverbsContainsCheckBox = new javax.swing.JCheckBox();
    adverbsContainsTextField = new javax.swing.JTextField();
    adverbsEndsCheckBox = new javax.swing.JCheckBox();
    adverbsEndsTextField = new javax.swing.JTextField();
    adverbsWordClassComboBox = new javax.swing.JComboBox<>();
    adverbsWordClassLabel = new javax.swing.JLabel();
    adverbsCloseButton = new javax.swing.JButton();
    nounsPanel = new javax.swing.JPanel();
    nounsScrollPane = new javax.swing.JScrollPane();
    nounsTable = new javax.swing.JTable();
    nounsInfoLabel = new javax.swing.JLabel();
    nounsBeginsCheckBox = new javax.swing.JCheckBox();
    nounsBeginsTextField = new javax.swing.JTextField();
    nounsContainsCheckBox = new javax.swing.JCheckBox();
    nounsContainsTextField = new javax.swing.JTextField();
    nounsEndsCheckBox = new javax.swing.JCheckBox();
    nounsEndsTextField = new javax.swing.JTextField();
    nounsWordClassLabel = new javax.swing.JLabel();
    nounsWordClassComboBox = new javax.swing.JComboBox<>();
    nounsCloseButton = new javax.swing.JButton();
    verbsPanel = new javax.swing.JPanel();
    verbsScrollPane = new javax.swing.JScrollPane();
    verbsTable = new javax.swing.JTable();
    verbsInfoLabel = new javax.swing.JLabel();
    verbsWordClassLabel = new javax.swing.JLabel();
    verbsWordClassComboBox = new javax.swing.JComboBox<>();
    verbsBeginsCheckBox = new javax.swing.JCheckBox();
    verbsBeginsTextField = new javax.swing.JTextField();
    verbsContainsCheckBox = new javax.swing.JCheckBox();
    verbsContainsTextField = new javax.swing.JTextField();
    verbsEndsCheckBox = new javax.swing.JCheckBox();
    verbsEndsTextField = new javax.swing.JTextField();
    verbsCloseButton = new javax.swing.JButton();

    // Closing the window disposes only this frame and does not exit the application.
    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

    // Window title and widget texts come from the application's resource map for this class,
    // looked up by keys such as "adjectivesInfoLabel.text".
    org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(AllSynsetsFrame.class);
    setTitle(resourceMap.getString("Form.title")); // NOI18N
    setName("Form"); // NOI18N

    synsetsTabbedPane.setName("synsetsTabbedPane"); // NOI18N

    adjectivesPanel.setName("adjectivesPanel"); // NOI18N

    adjectivesScrollPane.setName("adjectivesScrollPane"); // NOI18N

    // The table shows the adjective model built in the constructor. Its row sorter is attached
    // later, once this method has returned.
    adjectivesTable.setModel(this.allAdjectivesTableModel);
    adjectivesTable.setName("adjectivesTable"); // NOI18N
    adjectivesScrollPane.setViewportView(adjectivesTable);

    adjectivesInfoLabel.setText(resourceMap.getString("adjectivesInfoLabel.text")); // NOI18N
    adjectivesInfoLabel.setName("adjectivesInfoLabel"); // NOI18N

    adjectivesBeginsCheckBox.setText(resourceMap.getString("adjectivesBeginsCheckBox.text")); // NOI18N
    adjectivesBeginsCheckBox.setName("adjectivesBeginsCheckBox"); // NOI18N

    adjectivesBeginsTextField.setName("adjectivesBeginsTextField"); // NOI18N

    adjectivesContainsCheckBox.setText(resourceMap.getString("adjectivesContainsCheckBox.text")); // NOI18N
    adjectivesContainsCheckBox.setName("adjectivesContainsCheckBox"); // NOI18N

    adjectivesContainsTextField.setName("adjectivesContainsTextField"); // NOI18N

    adjectivesEndsCheckBox.setText(resourceMap.getString("adjectivesEndsCheckBox.text")); // NOI18N
    adjectivesEndsCheckBox.setName("adjectivesEndsCheckBox"); // NOI18N

    adjectivesEndsTextField.setName("adjectivesEndsTextField"); // NOI18N

    // Listeners are attached only after initComponents returns, so installing the combo model here
    // triggers no filter code while the sorters are still null.
    adjectivesWordClassComboBox.setModel(this.adjectivesWordClassListModel);
    adjectivesWordClassComboBox.setName("adjectivesWordClassComboBox"); // NOI18N

    adjectivesWordClassLabel.setText(resourceMap.getString("adjectivesWordClassLabel.text")); // NOI18N
    adjectivesWordClassLabel.setName("adjectivesWordClassLabel"); // NOI18N

    // Looks up this frame's actions, including closeListOfAllSynsets, so that the close buttons
    // invoke that method.
    org.jdesktop.application.ApplicationActionMap actionMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(AllSynsetsFrame.class, this);
    // The setText call on the next line replaces the text the action supplies with the text from
    // the resource map.
    adjectivesCloseButton.setAction(actionMap.get("closeListOfAllSynsets")); // NOI18N
    adjectivesCloseButton.setText(resourceMap.getString("adjectivesCloseButton.text")); // NOI18N
    adjectivesCloseButton.setName("adjectivesCloseButton"); // NOI18N

    // The filter controls form one row below the info label, which sits below the table's scroll
    // pane. Horizontally, only the scroll pane and the gap before the close button stretch, so the
    // close button stays at the right edge.
    javax.swing.GroupLayout adjectivesPanelLayout = new javax.swing.GroupLayout(adjectivesPanel);
    adjectivesPanel.setLayout(adjectivesPanelLayout);
    adjectivesPanelLayout.setHorizontalGroup(
      adjectivesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(adjectivesPanelLayout.createSequentialGroup()
        .addGroup(adjectivesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(adjectivesPanelLayout.createSequentialGroup()
            .addComponent(adjectivesBeginsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adjectivesBeginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adjectivesContainsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adjectivesContainsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adjectivesEndsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adjectivesEndsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adjectivesWordClassLabel)
            .addGap(2, 2, 2)
            .addComponent(adjectivesWordClassComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
            .addComponent(adjectivesCloseButton))
          .addGroup(adjectivesPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(adjectivesInfoLabel))
          .addGroup(adjectivesPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(adjectivesScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)))
        .addContainerGap())
    );
    // Vertically, only the scroll pane grows with the window, from a preferred height of 281; the
    // label and control row keep their sizes.
    adjectivesPanelLayout.setVerticalGroup(
      adjectivesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, adjectivesPanelLayout.createSequentialGroup()
        .addComponent(adjectivesScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(adjectivesInfoLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adjectivesPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(adjectivesBeginsCheckBox)
          .addComponent(adjectivesBeginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(adjectivesContainsCheckBox)
          .addComponent(adjectivesContainsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(adjectivesEndsCheckBox)
          .addComponent(adjectivesEndsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(adjectivesWordClassComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(adjectivesWordClassLabel)
          .addComponent(adjectivesCloseButton)))
    );

    // Added first, so the adjective tab has index 0, which configureAdjectivesRowFilter and the
    // constructor use for its title.
    synsetsTabbedPane.addTab("Adjectives", adjectivesPanel);

    adverbsPanel.setName("adverbsPanel"); // NOI18N

    adverbsScrollPane.setName("adverbsScrollPane"); // NOI18N

    // The adverb table gets its model even when that model has no rows.
    adverbsTable.setModel(this.allAdverbsTableModel);
    adverbsTable.setName("adverbsTable"); // NOI18N
    adverbsScrollPane.setViewportView(adverbsTable);

    adverbsInfoLabel.setText(resourceMap.getString("adverbsInfoLabel.text")); // NOI18N
    adverbsInfoLabel.setName("adverbsInfoLabel"); // NOI18N

    adverbsBeginsCheckBox.setText(resourceMap.getString("adverbsBeginsCheckBox.text")); // NOI18N
    adverbsBeginsCheckBox.setName("adverbsBeginsCheckBox"); // NOI18N

    adverbsBeginsTextField.setName("adverbsBeginsTextField"); // NOI18N

    adverbsContainsCheckBox.setText(resourceMap.getString("adverbsContainsCheckBox.text")); // NOI18N
    adverbsContainsCheckBox.setName("adverbsContainsCheckBox"); // NOI18N

    adverbsContainsTextField.setName("adverbsContainsTextField"); // NOI18N

    adverbsEndsCheckBox.setText(resourceMap.getString("adverbsEndsCheckBox.text")); // NOI18N
    adverbsEndsCheckBox.setName("adverbsEndsCheckBox"); // NOI18N

    adverbsEndsTextField.setName("adverbsEndsTextField"); // NOI18N

    adverbsWordClassComboBox.setModel(this.adverbsWordClassListModel);
    adverbsWordClassComboBox.setName("adverbsWordClassComboBox"); // NOI18N

    adverbsWordClassLabel.setText(resourceMap.getString("adverbsWordClassLabel.text")); // NOI18N
    adverbsWordClassLabel.setName("adverbsWordClassLabel"); // NOI18N

    // All four close buttons share the same closeListOfAllSynsets action.
    adverbsCloseButton.setAction(actionMap.get("closeListOfAllSynsets")); // NOI18N
    adverbsCloseButton.setText(resourceMap.getString("adverbsCloseButton.text")); // NOI18N
    adverbsCloseButton.setName("adverbsCloseButton"); // NOI18N

    javax.swing.GroupLayout adverbsPanelLayout = new javax.swing.GroupLayout(adverbsPanel);
    adverbsPanel.setLayout(adverbsPanelLayout);
    adverbsPanelLayout.setHorizontalGroup(
      adverbsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(adverbsPanelLayout.createSequentialGroup()
        .addGroup(adverbsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(adverbsPanelLayout.createSequentialGroup()
            .addComponent(adverbsBeginsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adverbsBeginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adverbsContainsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adverbsContainsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adverbsEndsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adverbsEndsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(adverbsWordClassLabel)
            .addGap(2, 2, 2)
            .addComponent(adverbsWordClassComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
            .addComponent(adverbsCloseButton))
          .addGroup(adverbsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(adverbsInfoLabel))
          .addGroup(adverbsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(adverbsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)))
        .addContainerGap())
    );
    adverbsPanelLayout.setVerticalGroup(
      adverbsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, adverbsPanelLayout.createSequentialGroup()
        .addComponent(adverbsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(adverbsInfoLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(adverbsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(adverbsBeginsCheckBox)
          .addComponent(adverbsBeginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(adverbsContainsCheckBox)
          .addComponent(adverbsContainsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(adverbsEndsCheckBox)
          .addComponent(adverbsEndsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(adverbsWordClassComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(adverbsWordClassLabel)
          .addComponent(adverbsCloseButton)))
    );

    // Added second, at index 1. Its initial title comes from the resource map, but the constructor
    // replaces it with the count title right after initComponents.
    synsetsTabbedPane.addTab(resourceMap.getString("adverbsPanel.TabConstraints.tabTitle"), adverbsPanel); // NOI18N

    nounsPanel.setName("nounsPanel"); // NOI18N

    nounsScrollPane.setName("nounsScrollPane"); // NOI18N

    // The noun table shows the noun model, whose sorter the constructor adds later.
    nounsTable.setModel(this.allNounsTableModel);
    nounsTable.setName("nounsTable"); // NOI18N
    nounsScrollPane.setViewportView(nounsTable);

    nounsInfoLabel.setText(resourceMap.getString("nounsInfoLabel.text")); // NOI18N
    nounsInfoLabel.setName("nounsInfoLabel"); // NOI18N

    nounsBeginsCheckBox.setText(resourceMap.getString("nounsBeginsCheckBox.text")); // NOI18N
    nounsBeginsCheckBox.setName("nounsBeginsCheckBox"); // NOI18N

    nounsBeginsTextField.setName("nounsBeginsTextField"); // NOI18N

    nounsContainsCheckBox.setText(resourceMap.getString("nounsContainsCheckBox.text")); // NOI18N
    nounsContainsCheckBox.setName("nounsContainsCheckBox"); // NOI18N

    nounsContainsTextField.setName("nounsContainsTextField"); // NOI18N

    nounsEndsCheckBox.setText(resourceMap.getString("nounsEndsCheckBox.text")); // NOI18N
    nounsEndsCheckBox.setName("nounsEndsCheckBox"); // NOI18N

    nounsEndsTextField.setName("nounsEndsTextField"); // NOI18N

    nounsWordClassLabel.setText(resourceMap.getString("nounsWordClassLabel.text")); // NOI18N
    nounsWordClassLabel.setName("nounsWordClassLabel"); // NOI18N

    // The noun combo box gets its own list model built from the shared sorted word-class list.
    nounsWordClassComboBox.setModel(this.nounsWordClassListModel);
    nounsWordClassComboBox.setName("nounsWordClassComboBox"); // NOI18N

    nounsCloseButton.setAction(actionMap.get("closeListOfAllSynsets")); // NOI18N
    nounsCloseButton.setText(resourceMap.getString("nounsCloseButton.text")); // NOI18N
    nounsCloseButton.setName("nounsCloseButton"); // NOI18N

    javax.swing.GroupLayout nounsPanelLayout = new javax.swing.GroupLayout(nounsPanel);
    nounsPanel.setLayout(nounsPanelLayout);
    nounsPanelLayout.setHorizontalGroup(
      nounsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(nounsPanelLayout.createSequentialGroup()
        .addGroup(nounsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(nounsPanelLayout.createSequentialGroup()
            .addComponent(nounsBeginsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(nounsBeginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(nounsContainsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(nounsContainsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(nounsEndsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(nounsEndsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(nounsWordClassLabel)
            .addGap(2, 2, 2)
            .addComponent(nounsWordClassComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
            .addComponent(nounsCloseButton))
          .addGroup(nounsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(nounsInfoLabel))
          .addGroup(nounsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(nounsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)))
        .addContainerGap())
    );
    nounsPanelLayout.setVerticalGroup(
      nounsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, nounsPanelLayout.createSequentialGroup()
        .addComponent(nounsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(nounsInfoLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(nounsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(nounsBeginsCheckBox)
          .addComponent(nounsBeginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(nounsContainsCheckBox)
          .addComponent(nounsContainsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(nounsEndsCheckBox)
          .addComponent(nounsEndsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(nounsWordClassComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(nounsWordClassLabel)
          .addComponent(nounsCloseButton)))
    );

    // Added third, so the noun tab has index 2.
    synsetsTabbedPane.addTab("Nouns", nounsPanel);

    verbsPanel.setName("verbsPanel"); // NOI18N

    verbsScrollPane.setName("verbsScrollPane"); // NOI18N

    verbsTable.setModel(this.allVerbsTableModel);
    verbsTable.setName("verbsTable"); // NOI18N
    verbsScrollPane.setViewportView(verbsTable);

    verbsInfoLabel.setText(resourceMap.getString("verbsInfoLabel.text")); // NOI18N
    verbsInfoLabel.setName("verbsInfoLabel"); // NOI18N

    verbsWordClassLabel.setText(resourceMap.getString("verbsWordClassLabel.text")); // NOI18N
    verbsWordClassLabel.setName("verbsWordClassLabel"); // NOI18N

    // The verb combo box gets its own list model built from the shared sorted word-class list.
    verbsWordClassComboBox.setModel(this.verbsWordClassListModel);
    verbsWordClassComboBox.setName("verbsWordClassComboBox"); // NOI18N

    verbsBeginsCheckBox.setText(resourceMap.getString("verbsBeginsCheckBox.text")); // NOI18N
    verbsBeginsCheckBox.setName("verbsBeginsCheckBox"); // NOI18N

    verbsBeginsTextField.setName("verbsBeginsTextField"); // NOI18N

    verbsContainsCheckBox.setText(resourceMap.getString("verbsContainsCheckBox.text")); // NOI18N
    verbsContainsCheckBox.setName("verbsContainsCheckBox"); // NOI18N

    verbsContainsTextField.setName("verbsContainsTextField"); // NOI18N

    verbsEndsCheckBox.setText(resourceMap.getString("verbsEndsCheckBox.text")); // NOI18N
    verbsEndsCheckBox.setName("verbsEndsCheckBox"); // NOI18N

    verbsEndsTextField.setName("verbsEndsTextField"); // NOI18N

    verbsCloseButton.setAction(actionMap.get("closeListOfAllSynsets")); // NOI18N
    verbsCloseButton.setText(resourceMap.getString("verbsCloseButton.text")); // NOI18N
    verbsCloseButton.setName("verbsCloseButton"); // NOI18N

    javax.swing.GroupLayout verbsPanelLayout = new javax.swing.GroupLayout(verbsPanel);
    verbsPanel.setLayout(verbsPanelLayout);
    verbsPanelLayout.setHorizontalGroup(
      verbsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(verbsPanelLayout.createSequentialGroup()
        .addGroup(verbsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
          .addGroup(verbsPanelLayout.createSequentialGroup()
            .addComponent(verbsBeginsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(verbsBeginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(verbsContainsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(verbsContainsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(verbsEndsCheckBox)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(verbsEndsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 69, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(verbsWordClassLabel)
            .addGap(2, 2, 2)
            .addComponent(verbsWordClassComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 33, Short.MAX_VALUE)
            .addComponent(verbsCloseButton))
          .addGroup(verbsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(verbsInfoLabel))
          .addGroup(verbsPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addComponent(verbsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)))
        .addContainerGap())
    );
    verbsPanelLayout.setVerticalGroup(
      verbsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, verbsPanelLayout.createSequentialGroup()
        .addComponent(verbsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(verbsInfoLabel)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addGroup(verbsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
          .addComponent(verbsBeginsCheckBox)
          .addComponent(verbsBeginsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(verbsContainsCheckBox)
          .addComponent(verbsContainsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(verbsEndsCheckBox)
          .addComponent(verbsEndsTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(verbsWordClassComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addComponent(verbsWordClassLabel)
          .addComponent(verbsCloseButton)))
    );

    // Added last, so the verb tab has index 3.
    synsetsTabbedPane.addTab("Verbs", verbsPanel);

    // The tabbed pane fills the whole content pane and grows with the window in both directions.
    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(synsetsTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 815, Short.MAX_VALUE)
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addComponent(synsetsTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
    );

    // pack sizes the frame to the preferred sizes above, such as the 754 by 281 scroll panes. The
    // constructor adjusts column widths only after this.
    pack();
  }// </editor-fold>//GEN-END:initComponents

  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JCheckBox adjectivesBeginsCheckBox;
  private javax.swing.JTextField adjectivesBeginsTextField;
  private javax.swing.JButton adjectivesCloseButton;
  private javax.swing.JCheckBox adjectivesContainsCheckBox;
  private javax.swing.JTextField adjectivesContainsTextField;
  private javax.swing.JCheckBox adjectivesEndsCheckBox;
  private javax.swing.JTextField adjectivesEndsTextField;
  private javax.swing.JLabel adjectivesInfoLabel;
  private javax.swing.JPanel adjectivesPanel;
  private javax.swing.JScrollPane adjectivesScrollPane;
  /**
   * Its sorter, disabled auto-resize and column adjuster are all set by the constructor after
   * initComponents.
   */
  private javax.swing.JTable adjectivesTable;
  /**
   * Raw JComboBox type. The selected item is compared with Object.equals against the model's
   * column-2 value.
   */
  private javax.swing.JComboBox adjectivesWordClassComboBox;
  private javax.swing.JLabel adjectivesWordClassLabel;
  private javax.swing.JCheckBox adverbsBeginsCheckBox;
  private javax.swing.JTextField adverbsBeginsTextField;
  private javax.swing.JButton adverbsCloseButton;
  private javax.swing.JCheckBox adverbsContainsCheckBox;
  private javax.swing.JTextField adverbsContainsTextField;
  private javax.swing.JCheckBox adverbsEndsCheckBox;
  private javax.swing.JTextField adverbsEndsTextField;
  private javax.swing.JLabel adverbsInfoLabel;
  private javax.swing.JPanel adverbsPanel;
  private javax.swing.JScrollPane adverbsScrollPane;
  private javax.swing.JTable adverbsTable;
  /**
   * Exists even when no adverb category was found, but in that case no listener is attached to it.
   */
  private javax.swing.JComboBox adverbsWordClassComboBox;
  private javax.swing.JLabel adverbsWordClassLabel;
  private javax.swing.JCheckBox nounsBeginsCheckBox;
  private javax.swing.JTextField nounsBeginsTextField;
  private javax.swing.JButton nounsCloseButton;
  private javax.swing.JCheckBox nounsContainsCheckBox;
  private javax.swing.JTextField nounsContainsTextField;
  private javax.swing.JCheckBox nounsEndsCheckBox;
  private javax.swing.JTextField nounsEndsTextField;
  private javax.swing.JLabel nounsInfoLabel;
  private javax.swing.JPanel nounsPanel;
  private javax.swing.JScrollPane nounsScrollPane;
  private javax.swing.JTable nounsTable;
  private javax.swing.JComboBox nounsWordClassComboBox;
  private javax.swing.JLabel nounsWordClassLabel;
  /**
   * initComponents fixes the tab order as adjectives, adverbs, nouns, verbs, and every setTitleAt
   * call in this class depends on that order.
   */
  private javax.swing.JTabbedPane synsetsTabbedPane;
  private javax.swing.JCheckBox verbsBeginsCheckBox;
  private javax.swing.JTextField verbsBeginsTextField;
  private javax.swing.JButton verbsCloseButton;
  private javax.swing.JCheckBox verbsContainsCheckBox;
  private javax.swing.JTextField verbsContainsTextField;
  private javax.swing.JCheckBox verbsEndsCheckBox;
  private javax.swing.JTextField verbsEndsTextField;
  private javax.swing.JLabel verbsInfoLabel;
  private javax.swing.JPanel verbsPanel;
  private javax.swing.JScrollPane verbsScrollPane;
  private javax.swing.JTable verbsTable;
  /**
   * The selected item of the verb combo box drives the word-class test in configureVerbsRowFilter.
   */
  private javax.swing.JComboBox verbsWordClassComboBox;
  private javax.swing.JLabel verbsWordClassLabel;
  // End of variables declaration//GEN-END:variables
}
