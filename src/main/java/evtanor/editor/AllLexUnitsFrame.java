/*
 * Builds a window with four tabs, one per word category (adjectives, adverbs, nouns, verbs), each
 * holding a sortable, filterable table of that category's lexical units. The constructor first
 * resolves each category's numeric id by name, falling back to a second name when the first finds
 * no row. It then runs the grouped lex-unit query for that id and turns each result row into an
 * Object array. While reading, it gathers every orthographic form under its synset id in one map
 * shared by all four table models. After initComponents has built the widgets, the constructor
 * attaches a TableRowSorter to each table and wires the checkboxes, text fields and combo box to
 * the configure…RowFilter methods, which replace the sorter's filter and write the visible row
 * count into the tab title. The two @Action methods, reached through the application's action map,
 * pass the selected lexeme to the main editor view or dispose the window.
 */
package evtanor.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import javax.swing.JComboBox;

import org.jdesktop.application.Action;

/**
 * The frame 'Lexical Units'.
 * 
 */
public class AllLexUnitsFrame extends javax.swing.JFrame
{
	/**
	 * One table model per word category, built in the constructor from that category's row arrays
	 * and the shared synonym map. They must exist before initComponents runs, because it installs
	 * them with setModel, and each is later wrapped in its own TableRowSorter.
	 */
	private AllLexUnitsTableModel allAdjectivesTableModel, allAdverbsTableModel, allNounsTableModel,
	                              allVerbsTableModel;
	/**
	 * Column adjusters, one per table, created at the very end of the constructor and each given
	 * model columns 0 and 2 to adjust.
	 */
	private TableColumnsAdjuster  adjectivesTableTCA, adverbsTableTCA, nounsTableTCA, verbsTableTCA;
	/**
	 * Inner join of lex units to their synsets, restricted by the single parameter to one word
	 * category id; it returns only id, orthographic form and synset id, with no frame or example
	 * columns.
	 */
	private static final String GET_LEX_UNITS_QUERY2 = "SELECT lex.id AS id, lex.orth_form AS orth_form, " +
	    "lex.synset_id AS synset_id " +
		"FROM lex_unit_table lex,synset_table syn " +
		"WHERE syn.id = lex.synset_id AND syn.word_category_id = ?";
	/**
	 * Inner joins to frames, frame types and examples, so a lex unit is returned only if it has at
	 * least one frame and at least one example; before grouping, the join yields one row per
	 * frame-example pair, e.g. 2 frames and 3 examples give 6 rows for that lex unit.
	 */
	private static final String GET_LEX_UNITS_QUERY3 =  "SELECT lex.id AS id, lex.orth_form AS orth_form, " +
		"lex.synset_id AS synset_id, array_accum(ft.frame) AS frames, array_accum(ex.text) AS examples " +
		"FROM lex_unit_table lex, synset_table syn, frame_table fra, frame_type_table ft, example_table ex " +
		"WHERE syn.id = lex.synset_id AND syn.word_category_id = ? AND fra.lex_unit_id = lex.id AND " +
		"fra.frame_type_id = ft.id AND ex.lex_unit_id = lex.id " +
		"GROUP BY lex.id, lex.orth_form, lex.synset_id";
	/**
	 * Left joins keep lex units that have no frames or examples, and distinct inside each
	 * aggregate makes it take every frame and every example text once even though the join pairs
	 * each frame with each example.
	 */
	private static final String GET_LEX_UNITS_QUERY_old = "SELECT lex.id AS id, lex.orth_form AS orth_form, " +
		"lex.synset_id AS synset_id, array_accum(distinct ft.frame) AS frames, array_accum(distinct ex.text) AS examples " +
		"FROM lex_unit_table lex left join synset_table syn on lex.synset_id = syn.id " +
		"left join frame_table fra on fra.lex_unit_id = lex.id left join frame_type_table ft on ft.id = fra.frame_type_id " +
		"left join example_table ex on ex.lex_unit_id = lex.id " +
		"WHERE syn.word_category_id = ? " +
		"GROUP BY lex.id, lex.orth_form, lex.synset_id";
	/**
	 * This is the query prepared for all four categories. The condition on syn.word_category_id
	 * sits in WHERE, and the one on con.rel_type_id in the join, so a lex unit whose synset has no
	 * con_rel_table row with rel_type_id 0 is listed too. Grouping per lex unit folds the joined
	 * frames, distinct example texts and target synset ids into one array column each, cast to
	 * text so that it reads as the server writes it ({a,b}) also once the driver reuses the closed
	 * statements' query and fetches arrays in binary form.
	 */
	private static final String GET_LEX_UNITS_QUERY = "SELECT lex.id AS id, lex.orth_form AS orth_form, " +
		"lex.synset_id AS synset_id, array_accum(distinct ft.frame)::text AS frames, array_accum(distinct ex.text)::text AS examples, " +
		"array_accum(con.to_synset_id)::text AS hypernyms " +
		"FROM lex_unit_table lex left join synset_table syn on lex.synset_id = syn.id " +
		"left join frame_table fra on fra.lex_unit_id = lex.id left join frame_type_table ft on ft.id = fra.frame_type_id " +
		"left join example_table ex on ex.lex_unit_id = lex.id " +
		"left join con_rel_table con on lex.synset_id = con.from_synset_id AND con.rel_type_id = 0 " +
		"WHERE syn.word_category_id = ? " +
		"GROUP BY lex.id, lex.orth_form, lex.synset_id";
	/**
	 * Resolves a word category name to its id. The constructor binds one name, re-executes with a
	 * second name if nothing matched (e.g. "nomen", then "noun"), and reuses this single statement
	 * for all four categories before closing it at the end.
	 */
	private static final String GET_WORD_CATEGORIES_QUERY = "SELECT id FROM word_category_table WHERE word_category = ?";
	/**
	 * All four lex-unit statements are prepared from the same query text and differ only in the
	 * category id bound to parameter 1. Each is closed right after its rows are read, so none can
	 * be executed again from this frame.
	 */
	private PreparedStatement findNounsStatement, findVerbsStatement, findAdjectivesStatement, findAdverbsStatement,
			findWordCategoriesStatement;
	/**
	 * Synset id mapped to the orthographic forms of its lex units, filled in the order nouns,
	 * verbs, adjectives, adverbs. Example: two noun rows with synset 7 and forms "a" and "b" leave
	 * 7 → [a, b]. A form met twice for the same synset is appended twice, since nothing checks for
	 * duplicates.
	 */
	private HashMap<Integer, ArrayList<String>> synonyms;
	/**
	 * Raw-typed sorters, one per table; each configure…RowFilter call replaces the filter of
	 * exactly one of them, and getViewRowCount on that sorter feeds the count shown in the tab
	 * title.
	 */
	private javax.swing.table.TableRowSorter nounsSorter, verbsSorter, adjectivesSorter, adverbsSorter;
	/**
	 * Becomes true only when the "adverb" category lookup finds a row. When it stays false, the
	 * adverbs tab is still built but over an empty list, so its title reads "Adverbs (0)", and no
	 * listeners are attached to the adverb controls.
	 */
	private boolean                          adverbsAvailable = false;
	/**
	 * Receiver of the search started by searchReadingsInMainFrame.
	 */
	private EvtaNorEditorView evtaNorEditorView;
	/**
	 * Selected index of the hypernym-count combo, cached for the verbs filter: 0 means no
	 * restriction, 1 and 2 require exactly that many hypernyms, and 3 requires three or more. Only
	 * the combo's item listener writes it, and its start value 0 matches the combo's first entry.
	 */
	private int verbsNumberOfHypernymsIndex = 0;

	/**
	 * Creates a new AllLexUnitsFrame.
	 * @param newEvtaNorEditorView
	 * @param connection
	 * @throws Exception
	 */
	public AllLexUnitsFrame(EvtaNorEditorView newEvtaNorEditorView, Connection connection) throws Exception
	{
		evtaNorEditorView = newEvtaNorEditorView;
		// Created once and fed by all four category loops below, so synsets from every category
		// end up in the same map.
		synonyms           = new HashMap<Integer, ArrayList<String>>();
		int wordCategoryNumber;

		// noun table
		if(findWordCategoriesStatement == null){
			// One lookup statement serves all four categories; its parameter is rebound before
			// each execution.
			findWordCategoriesStatement = connection.prepareStatement(GET_WORD_CATEGORIES_QUERY);
		}
		if(findNounsStatement == null){
  		findNounsStatement = connection.prepareStatement(GET_LEX_UNITS_QUERY);
		}

		// If this name matches no row, the same statement is re-executed with the fallback name
		// below.
		findWordCategoriesStatement.setString(1,"nomen");
		ResultSet results = findWordCategoriesStatement.executeQuery();

		if (!results.next()){	// fall back to the English category name
      findWordCategoriesStatement.setString(1,"noun");
			results = findWordCategoriesStatement.executeQuery();
			// This return value is not checked: if the fallback name also matches no row, the
			// cursor stands on no row and the getInt below throws an SQLException, so construction
			// stops.
			results.next();
		}
		// The category id found by name is what ties the lex-unit query to nouns; the query itself
		// filters on syn.word_category_id = ?.
		wordCategoryNumber = results.getInt("id");
		findNounsStatement.setInt(1, wordCategoryNumber);
		// One row per lex unit, because the query groups by lex id, form and synset id.
		results = findNounsStatement.executeQuery();

		Object[] result;
		List<Object> list = new ArrayList<Object>();

		while (results.next())
		{
			// Noun, adjective and adverb rows carry five values: id, form, synset id, and the
			// frames and examples aggregates read as plain strings. Only verb rows add a sixth,
			// the hypernyms string.
			result = new Object[5];
      result[0] = results.getInt("id");
			result[1] = results.getString("orth_form");
			result[2] = results.getInt("synset_id");
      result[3] = results.getString("frames");
      result[4] = results.getString("examples");

			// Groups forms by synset: the first lex unit seen for a synset creates its list, and
			// each later one appends to it.
			ArrayList<String> synonym = synonyms.get(results.getInt("synset_id"));

			if (synonym == null)
			{
				synonym = new ArrayList<String>();
				synonym.add(results.getString("orth_form"));
				synonyms.put(results.getInt("synset_id"), synonym);
			}
			else
			{
				// The list is changed in place, so the put that follows stores the same reference
				// again and leaves the map's contents as they were.
				synonym.add(results.getString("orth_form"));
				synonyms.put(results.getInt("synset_id"), synonym);
			}

			list.add(result);
		}

		// Closing the statement here means verbs need their own prepared statement, which the next
		// block creates.
		results.close();
		findNounsStatement.close();

		// At this point the synonym map holds only noun synsets; entries for the other categories
		// are added after this model is constructed.
		allNounsTableModel = new AllLexUnitsTableModel(list, synonyms);

		// verb table
		if (findVerbsStatement == null)
		{
			// Prepared from the same query text as the nouns statement; only the bound category id
			// differs.
			findVerbsStatement = connection.prepareStatement(GET_LEX_UNITS_QUERY);
		}

		// Same name-then-fallback lookup as for nouns ("verben", then "verb"). If the fallback
		// also finds nothing, the getInt below throws.
		findWordCategoriesStatement.setString(1,"verben");
		results = findWordCategoriesStatement.executeQuery();

		if (!results.next()){	// fall back to the English category name
      findWordCategoriesStatement.setString(1,"verb");
			results = findWordCategoriesStatement.executeQuery();
			results.next();
		}
		wordCategoryNumber = results.getInt("id");

		findVerbsStatement.setInt(1, wordCategoryNumber);
		results = findVerbsStatement.executeQuery();
		// Fresh list, so verb rows are never mixed into the already built noun model.
		list    = new ArrayList<Object>();

		while (results.next())
		{
			// Verb rows are the only ones with six slots; the sixth holds the hypernym aggregate
			// that the query returns for every category but that the other loops do not read.
			result = new Object[6];
      result[0] = results.getInt("id");
			result[1] = results.getString("orth_form");
			result[2] = results.getInt("synset_id");
      result[3] = results.getString("frames");
      result[4] = results.getString("examples");
      // Text of the aggregated to_synset_id values from con_rel_table rows with rel_type_id 0
      // whose source is this lex unit's synset.
      result[5] = results.getString("hypernyms");

			// Verb forms are filed under their synset ids in the same map that already holds the
			// noun entries.
			ArrayList<String> synonym = synonyms.get(results.getInt("synset_id"));

			if (synonym == null)
			{
				synonym = new ArrayList<String>();
				synonym.add(results.getString("orth_form"));
				synonyms.put(results.getInt("synset_id"), synonym);
			}
			else
			{
				synonym.add(results.getString("orth_form"));
				synonyms.put(results.getInt("synset_id"), synonym);
			}

			list.add(result);
		}

		results.close();
		findVerbsStatement.close();

		// The verbs model receives the map with both noun and verb synsets in it.
		allVerbsTableModel = new AllLexUnitsTableModel(list, synonyms);

		// adjective table
		if (findAdjectivesStatement == null)
		{
				// Third copy of the same query, this time bound to the adjective category id.
				findAdjectivesStatement = connection.prepareStatement(GET_LEX_UNITS_QUERY);
		}

		// Lookup tries "adj" first, then "adjective"; as for the other categories, a miss on both
		// makes the getInt below throw.
		findWordCategoriesStatement.setString(1,"adj");
		results = findWordCategoriesStatement.executeQuery();

		if (!results.next()){	// fall back to the English category name
      findWordCategoriesStatement.setString(1,"adjective");
			results = findWordCategoriesStatement.executeQuery();
			results.next();
		}
		wordCategoryNumber = results.getInt("id");

		findAdjectivesStatement.setInt(1, wordCategoryNumber);
		results = findAdjectivesStatement.executeQuery();
		// New list so that adjective rows start empty, independent of the verbs list.
		list    = new ArrayList<Object>();

		while (results.next())
		{
			// Same five-value layout as noun rows.
			result = new Object[5];
      result[0] = results.getInt("id");
			result[1] = results.getString("orth_form");
			result[2] = results.getInt("synset_id");
      result[3] = results.getString("frames");
      result[4] = results.getString("examples");

			// Adjective forms go into the shared synonym map exactly as noun and verb forms did.
			ArrayList<String> synonym = synonyms.get(results.getInt("synset_id"));

			if (synonym == null)
			{
				synonym = new ArrayList<String>();
				synonym.add(results.getString("orth_form"));
				synonyms.put(results.getInt("synset_id"), synonym);
			}
			else
			{
				synonym.add(results.getString("orth_form"));
				synonyms.put(results.getInt("synset_id"), synonym);
			}

			list.add(result);
		}

		results.close();
		findAdjectivesStatement.close();

		// The adjectives model is built with the map now holding noun, verb and adjective synsets.
		allAdjectivesTableModel = new AllLexUnitsTableModel(list, synonyms);

		// adverb table
		if (findAdverbsStatement == null) {
					// Prepared even when the adverb category turns out to be missing; it is then
					// closed below without having run.
					findAdverbsStatement = connection.prepareStatement(GET_LEX_UNITS_QUERY);
		}

		// Reset before the lookup, so the adverbs model gets an empty list when no adverb category
		// exists.
		list    = new ArrayList<Object>();

		// Unlike the other categories there is no fallback name; a miss simply leaves the adverbs
		// tab empty instead of throwing.
		findWordCategoriesStatement.setString(1,"adverb");
		results = findWordCategoriesStatement.executeQuery();

		if (results.next()){ // the adverb category may be missing
			// The flag set here later decides whether the adverb text fields and checkboxes get
			// listeners.
			adverbsAvailable = true;
			wordCategoryNumber = results.getInt("id");
			findAdverbsStatement.setInt(1, wordCategoryNumber);
			// Same grouped query as the other categories, run only when the category id was found.
			results = findAdverbsStatement.executeQuery();

			while (results.next())
			{
				// Same five-value layout as noun and adjective rows.
				result = new Object[5];
	      result[0] = results.getInt("id");
				result[1] = results.getString("orth_form");
				result[2] = results.getInt("synset_id");
	      result[3] = results.getString("frames");
	      result[4] = results.getString("examples");

				// Adverb forms join the shared synonym map last, after nouns, verbs and
				// adjectives.
				ArrayList<String> synonym = synonyms.get(results.getInt("synset_id"));

				if (synonym == null)
				{
					synonym = new ArrayList<String>();
					synonym.add(results.getString("orth_form"));
					synonyms.put(results.getInt("synset_id"), synonym);
				}
				else
				{
					synonym.add(results.getString("orth_form"));
					synonyms.put(results.getInt("synset_id"), synonym);
				}

				list.add(result);
			}
			// Closed inside the branch because only here does results refer to the adverb rows;
			// otherwise it is the lookup result that found no row.
			results.close();
		}
		// Both statements are closed whether or not the adverb query ran, which ends all database
		// work of the constructor.
		findAdverbsStatement.close();
		findWordCategoriesStatement.close();

		// With no adverb category this model is constructed over an empty list.
		allAdverbsTableModel = new AllLexUnitsTableModel(list, synonyms);

		// Must run after all four models exist, since it installs them in the tables, and before
		// the sorters below, which need the tables it creates.
		initComponents();

		// set up table sorters
		nounsSorter = new javax.swing.table.TableRowSorter<AllLexUnitsTableModel>(allNounsTableModel);
		// From now on the table shows rows through this sorter, so view row indices can differ
		// from model row indices once a filter or sort is active.
		nounsTable.setRowSorter(nounsSorter);

		// add the number of nouns in the title of the nouns panel
		lexUnitsTabbedPane.setTitleAt(2, "Nouns (" + String.format("%,d", nounsSorter.getViewRowCount()) + ")");

		verbsSorter = new javax.swing.table.TableRowSorter<AllLexUnitsTableModel>(allVerbsTableModel);
		// Verbs sorter; its filter is also what the hypernym combo changes.
		verbsTable.setRowSorter(verbsSorter);

		// add the number of verbs in the title of the verbs panel
		lexUnitsTabbedPane.setTitleAt(3, "Verbs (" + String.format("%,d", verbsSorter.getViewRowCount()) + ")");

		adjectivesSorter = new javax.swing.table.TableRowSorter<AllLexUnitsTableModel>(allAdjectivesTableModel);
		// Adjectives sorter, shown at tab index 0.
		adjectivesTable.setRowSorter(adjectivesSorter);

		// add the number of adjectives in the title of the adjectives panel
		lexUnitsTabbedPane.setTitleAt(0, "Adjectives (" +
									  String.format("%,d", adjectivesSorter.getViewRowCount()) + ")");

		adverbsSorter = new javax.swing.table.TableRowSorter<AllLexUnitsTableModel>(allAdverbsTableModel);
		// Attached even when adverbs are not available; it then sorts an empty model and its count
		// is 0.
		adverbsTable.setRowSorter(adverbsSorter);

		// add the number of adverbs in the title of the adverbs panel
		lexUnitsTabbedPane.setTitleAt(1, "Adverbs (" +
									  String.format("%,d", adverbsSorter.getViewRowCount()) + ")");


		// add action listeners to the text fields: when "return" is pressed select the corresponding
		// checkbox and update the search result

		nounsBeginsTextField.addActionListener(new ActionListener(){
			// Pressing Enter in the field fires this. setSelected on the checkbox does not fire
			// the checkbox's ActionListener, so the filter has to be rebuilt explicitly on the
			// next line.
			public void actionPerformed(ActionEvent e)
			{
				// Ticking the box makes the typed text count in the filter, which ignores the
				// field while its box is unticked.
				nounsBeginsCheckBox.setSelected(true);
				configureNounsRowFilter();  // now actually update the search result
			}
		});
		nounsContainsTextField.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
							// Same Enter behaviour for the contains field: tick its box, then
							// refilter.
							nounsContainsCheckBox.setSelected(true);
							configureNounsRowFilter(); // now actually update the search result
						}
					});
		nounsEndsTextField.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
							// Same Enter behaviour for the ends-with field.
							nounsEndsCheckBox.setSelected(true);
							configureNounsRowFilter();	// now actually update the search result
						}
					});
		verbsBeginsTextField.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
							// The verb fields follow the same pattern but call the verbs filter,
							// which also evaluates frames, examples and the hypernym count.
							verbsBeginsCheckBox.setSelected(true);
							configureVerbsRowFilter();  // now actually update the search result
						}
					});
		verbsContainsTextField.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
							verbsContainsCheckBox.setSelected(true);
							configureVerbsRowFilter(); // now actually update the search result
						}
					});
		verbsEndsTextField.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
							// Enter in the verb ends-with field ticks its box and refilters.
							verbsEndsCheckBox.setSelected(true);
							configureVerbsRowFilter();	// now actually update the search result
						}
					});
		verbsFramesTextField.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
							// Enter in the frames field ticks the frames box, so the frames
							// criterion becomes active.
							verbsFramesCheckBox.setSelected(true);
							configureVerbsRowFilter();  // now actually update the search result
						}
					});
		verbsExamplesTextField.addActionListener(new ActionListener(){
						public void actionPerformed(ActionEvent e)
						{
							// Enter in the examples field ticks the examples box, so the examples
							// criterion becomes active.
							verbsExamplesCheckBox.setSelected(true);
							configureVerbsRowFilter(); // now actually update the search result
						}
					});
		// The combo has no checkbox; its selection takes effect right away through the cached
		// index.
		verbsNumberOfHypernyms.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent ie) {
                // A change of selection fires DESELECTED for the old item and SELECTED for the new
                // one; reacting only to SELECTED rebuilds the filter once per change and caches
                // the new index.
                if (ie.getStateChange() == java.awt.event.ItemEvent.SELECTED) {
                    verbsNumberOfHypernymsIndex = verbsNumberOfHypernyms.getSelectedIndex(); // now actually update the search result
					configureVerbsRowFilter();
                }
            }});
		adjectivesBeginsTextField.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e)
		{
			// Adjective fields: Enter ticks the matching box and refilters the adjectives table.
			adjectivesBeginsCheckBox.setSelected(true);
			configureAdjectivesRowFilter();	// now actually update the search result
		}
	});
	adjectivesContainsTextField.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e)
		{
			adjectivesContainsCheckBox.setSelected(true);
			configureAdjectivesRowFilter();	// now actually update the search result
		}
	});
	adjectivesEndsTextField.addActionListener(new ActionListener(){
		public void actionPerformed(ActionEvent e)
		{
			// Enter in the adjective ends-with field ticks its box and refilters.
			adjectivesEndsCheckBox.setSelected(true);
			configureAdjectivesRowFilter();	 // now actually update the search result
		}
	});
	// Adverb fields get no listeners without an adverb category, so Enter in them then does
	// nothing.
	if (adverbsAvailable) {
		adverbsBeginsTextField.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				adverbsBeginsCheckBox.setSelected(true);
				configureAdverbsRowFilter();	// now actually update the search result
			}
		});
		adverbsContainsTextField.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				adverbsContainsCheckBox.setSelected(true);
				configureAdverbsRowFilter();	// now actually update the search result
			}
		});
		adverbsEndsTextField.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e)
			{
				adverbsEndsCheckBox.setSelected(true);
				configureAdverbsRowFilter();	 // now actually update the search result
			}
		});
	}
		//
		// define action listeners for the (search in) different fields
		//

		ActionListener nounsActionListener = new ActionListener(){
			// Shared by the three noun checkboxes: ticking or unticking any of them rebuilds the
			// noun filter from the current widget state.
			public void actionPerformed(ActionEvent e) {
				configureNounsRowFilter();
			}
		};
		// Shared by the five verb checkboxes; the combo is handled by its own item listener.
		ActionListener verbsActionListener = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				configureVerbsRowFilter();
			}
		};
		ActionListener adjectivesActionListener = new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				configureAdjectivesRowFilter();
			}
		};
		// Adverb checkboxes are wired only when the category exists, matching the text field
		// wiring above.
		if (adverbsAvailable) {
			ActionListener adverbsActionListener = new ActionListener(){
				public void actionPerformed(ActionEvent e) {
					configureAdverbsRowFilter();
				}
			};
			adverbsBeginsCheckBox.addActionListener(adverbsActionListener);
			adverbsContainsCheckBox.addActionListener(adverbsActionListener);
			adverbsEndsCheckBox.addActionListener(adverbsActionListener);
		}
		// Every checkbox of a tab shares one listener, because the filter reads all of that tab's
		// controls anyway.
		adjectivesBeginsCheckBox.addActionListener(adjectivesActionListener);
		adjectivesContainsCheckBox.addActionListener(adjectivesActionListener);
		adjectivesEndsCheckBox.addActionListener(adjectivesActionListener);
		nounsBeginsCheckBox.addActionListener(nounsActionListener);
		nounsContainsCheckBox.addActionListener(nounsActionListener);
		nounsEndsCheckBox.addActionListener(nounsActionListener);
		verbsBeginsCheckBox.addActionListener(verbsActionListener);
		verbsContainsCheckBox.addActionListener(verbsActionListener);
		verbsEndsCheckBox.addActionListener(verbsActionListener);
		// Frames and examples checkboxes exist only on the verbs tab, so only the verbs listener
		// covers them.
		verbsFramesCheckBox.addActionListener(verbsActionListener);
		verbsExamplesCheckBox.addActionListener(verbsActionListener);

		// One list of model column indices, 0 and 2, handed to all four adjusters.
		List<Integer> columnsToAdjust = new ArrayList<Integer>();
    	columnsToAdjust.add(Integer.valueOf(0));
    	columnsToAdjust.add(Integer.valueOf(2));

    	// Automatic resizing is turned off before adjusting, so JTable does not stretch or shrink
    	// columns to fit the viewport width.
    	adjectivesTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    	adjectivesTableTCA = new TableColumnsAdjuster(adjectivesTable);
    	adjectivesTableTCA.setColumnsToAdjust(columnsToAdjust);
    	// Each adjustColumns call runs once at construction; later filtering does not trigger it
    	// again.
    	adjectivesTableTCA.adjustColumns();
		adverbsTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    	adverbsTableTCA = new TableColumnsAdjuster(adverbsTable);
    	adverbsTableTCA.setColumnsToAdjust(columnsToAdjust);
    	adverbsTableTCA.adjustColumns();
    	nounsTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    	nounsTableTCA = new TableColumnsAdjuster(nounsTable);
    	nounsTableTCA.setColumnsToAdjust(columnsToAdjust);
    	nounsTableTCA.adjustColumns();
    	verbsTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    	verbsTableTCA = new TableColumnsAdjuster(verbsTable);
    	verbsTableTCA.setColumnsToAdjust(columnsToAdjust);
    	verbsTableTCA.adjustColumns();
	}

	/**
	 * Filters the nouns table depending on the selected checkboxes and associated text fields in the nouns panel.
	 */
    private void configureNounsRowFilter() {
         // A new filter is built on every call, but its include method reads the checkboxes and
         // text fields at the time each row is tested, not when the filter is made.
         javax.swing.RowFilter<AllLexUnitsTableModel,Integer> activeFilter =
        	new javax.swing.RowFilter<AllLexUnitsTableModel,Integer>() {
	            public boolean include(javax.swing.RowFilter.Entry<? extends AllLexUnitsTableModel, ? extends Integer> entry) {
	                AllLexUnitsTableModel model = entry.getModel();
	                // entry.getIdentifier() is the model row index; column 1 is read as a String
	                // and lowercased, so every comparison below ignores case.
	                String lexeme = ((String)model.getValueAt(entry.getIdentifier(), 1)).toLowerCase();

	                // handle nouns-begins
	                if (nounsBeginsCheckBox.isSelected()){
	                	// A ticked box with an empty field puts no restriction on the rows.
	                	if (!nounsBeginsTextField.getText().equals("")) {
	                		try {
	                			// Criteria are combined with AND: the first one that fails rejects
	                			// the row. Example: lexeme "Haus" becomes "haus", and the text
	                			// "HA" becomes "ha", so the row passes this test.
	                			if (!lexeme.startsWith(nounsBeginsTextField.getText().toLowerCase())) {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    nounsBeginsCheckBox.setSelected(false);	// if wrong, deselect the checkbox
	                		    nounsBeginsTextField.setText(""); // and reset the search string, so it will not matter below
	                		}
	                	}
	                }

	                // handle nouns-contains
	                if (nounsContainsCheckBox.isSelected()){
	                	if (!nounsContainsTextField.getText().equals("")) {
	                		try {
	                			// Substring test on the lowercased lexeme, e.g. "ausflug" contains
	                			// "flug".
	                			if (!lexeme.contains(nounsContainsTextField.getText().toLowerCase())) {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    nounsContainsCheckBox.setSelected(false);
	                		    nounsContainsTextField.setText("");
	                		}
	                	}
	                }

	                // handle nouns-ends
	                if (nounsEndsCheckBox.isSelected()){
	                	if (!nounsEndsTextField.getText().equals("")) {
	                		try {
	                			// Since ends-with is the last noun criterion, returning its result
	                			// directly has the same effect as falling through to the final
	                			// return.
	                			if (lexeme.endsWith(nounsEndsTextField.getText().toLowerCase())) {
		                			return true;
		                		} else {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    nounsEndsCheckBox.setSelected(false);
	                		    nounsEndsTextField.setText("");
	                		    return true;
	                		}
	                	}
	                }

	                // Reached when every active criterion passed or none was active.
	                return true;
	            }
	        };
	    // Setting the filter makes the sorter refilter at once, so the view row count read on the
	    // next line already reflects it.
	    nounsSorter.setRowFilter(activeFilter);
	    // now update the title of the nouns panel
	    lexUnitsTabbedPane.setTitleAt(2, "Nouns (" + String.format("%,d", nounsSorter.getViewRowCount()) + ")");

	 }

	/**
	 * Filters the verbs table depending on the selected checkboxes and associated text fields in the verbs panel.
	 */
    private void configureVerbsRowFilter() {
         javax.swing.RowFilter<AllLexUnitsTableModel,Integer> activeFilter =
        	new javax.swing.RowFilter<AllLexUnitsTableModel,Integer>() {
	            public boolean include(javax.swing.RowFilter.Entry<? extends AllLexUnitsTableModel, ? extends Integer> entry) {
	                AllLexUnitsTableModel model = entry.getModel();
	                // Same lexeme handling as for nouns: model column 1, lowercased, tested
	                // against each active criterion in turn.
	                String lexeme = ((String)model.getValueAt(entry.getIdentifier(), 1)).toLowerCase();

	                // handle verbs-begins
	                if (verbsBeginsCheckBox.isSelected()){
	                	if (!verbsBeginsTextField.getText().equals("")) {
	                		try {
	                			// Rejects a verb whose lowercased form does not start with the
	                			// lowercased text, e.g. "laufen" passes for "LA".
	                			if (!lexeme.startsWith(verbsBeginsTextField.getText().toLowerCase())) {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    verbsBeginsCheckBox.setSelected(false);	// if wrong, deselect the checkbox
	                		    verbsBeginsTextField.setText(""); // and reset the search string, so it will not matter below
	                		}
	                	}
	                }

	                // handle verbs-contains
	                if (verbsContainsCheckBox.isSelected()){
	                	if (!verbsContainsTextField.getText().equals("")) {
	                		try {
	                			// Substring test on the verb form, independent of the frames and
	                			// examples text.
	                			if (!lexeme.contains(verbsContainsTextField.getText().toLowerCase())) {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    verbsContainsCheckBox.setSelected(false);
	                		    verbsContainsTextField.setText("");
	                		}
	                	}
	                }

	                // handle verbs-ends
	                if (verbsEndsCheckBox.isSelected()){
	                	if (!verbsEndsTextField.getText().equals("")) {
	                		try {
	                			// Unlike nouns, the ends-with test only rejects, because further
	                			// verb criteria follow it.
	                			if (!lexeme.endsWith(verbsEndsTextField.getText().toLowerCase())) {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    verbsEndsCheckBox.setSelected(false);
	                		    verbsEndsTextField.setText("");
	                		}
	                	}
	                }

	                // handle frames
	                if (verbsFramesCheckBox.isSelected()){
	                	if (!verbsFramesTextField.getText().equals("")) {
		                    // Frames are read from model column 4 and lowercased, and the test is
		                    // a plain substring match on that text, so it can also match across
		                    // the separators between frames.
		                    String frames = ((String)model.getValueAt(entry.getIdentifier(), 4)).toLowerCase();
	                		try {
		                	   	if (!frames.contains(verbsFramesTextField.getText().toLowerCase())) {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    verbsFramesCheckBox.setSelected(false);
	                		    verbsFramesTextField.setText("");
	                		}
	                	}
	                }

	                // handle examples
	                if (verbsExamplesCheckBox.isSelected()){
	                	if (!verbsExamplesTextField.getText().equals("")) {
		                    // Examples are read from model column 5, again as a lowercased
		                    // substring test over the whole text.
		                    String examples = ((String)model.getValueAt(entry.getIdentifier(), 5)).toLowerCase();
	                		try {
		                	   	if (!examples.contains(verbsExamplesTextField.getText().toLowerCase())) {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    verbsExamplesCheckBox.setSelected(false);
	                		    verbsExamplesTextField.setText("");
	                		}
	                	}
	                }

	                // handle number of hypernyms
	                if (verbsNumberOfHypernymsIndex == 0) {  // show all

	                }
	                if (verbsNumberOfHypernymsIndex == 1) {  // show those with 1 hypernym
	                	// Model column 6 is cast to HashSet<String>, so the model must supply a
	                	// set there; its size is the number of distinct entries, not the number of
	                	// joined rows.
	                	HashSet<String> hypernyms = (HashSet<String>) model.getValueAt(entry.getIdentifier(), 6);
	                	if (hypernyms.size() != 1) {
	                		return false;
	                	}
	                }
	                if (verbsNumberOfHypernymsIndex == 2) {  // show those with 2 hypernyms
	                	HashSet<String> hypernyms = (HashSet<String>) model.getValueAt(entry.getIdentifier(), 6);
	                	if (hypernyms.size() != 2) {
	                		return false;
	                	}
	                }
	                // Option 3 accepts a size of 3 or more, e.g. 3 and 5 pass while 2 is rejected.
	                if (verbsNumberOfHypernymsIndex == 3) {  // show those with 3 or more hypernym
	                	HashSet<String> hypernyms = (HashSet<String>) model.getValueAt(entry.getIdentifier(), 6);
	                	if (hypernyms.size() < 3) {
	                		return false;
	                	}
	                }

	                // All active verb criteria passed, including the hypernym count.
	                return true;
	            }
	        };
	    // Replacing the filter refilters at once; the title below shows the resulting count at tab
	    // index 3.
	    verbsSorter.setRowFilter(activeFilter);

	    // now update the title of the verbs panel
	    lexUnitsTabbedPane.setTitleAt(3, "Verbs (" + String.format("%,d", verbsSorter.getViewRowCount()) + ")");
	 }

	/**
	 * Filters the adjectives table depending on the selected checkboxes and associated text fields in the adjectives panel.
	 */
    private void configureAdjectivesRowFilter() {
         javax.swing.RowFilter<AllLexUnitsTableModel,Integer> activeFilter =
        	new javax.swing.RowFilter<AllLexUnitsTableModel,Integer>() {
	            public boolean include(javax.swing.RowFilter.Entry<? extends AllLexUnitsTableModel, ? extends Integer> entry) {
	                AllLexUnitsTableModel model = entry.getModel();
	                // Adjective filtering works like noun filtering: begins, contains, then ends,
	                // all case-insensitive.
	                String lexeme = ((String)model.getValueAt(entry.getIdentifier(), 1)).toLowerCase();

	                // handle adjectives-begins
	                if (adjectivesBeginsCheckBox.isSelected()){
	                	if (!adjectivesBeginsTextField.getText().equals("")) {
	                		try {
	                			// Rejects adjectives whose lowercased form lacks the given prefix.
	                			if (!lexeme.startsWith(adjectivesBeginsTextField.getText().toLowerCase())) {
	                				return false;
	                			}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    adjectivesBeginsCheckBox.setSelected(false);	// if wrong, deselect the checkbox
	                		    adjectivesBeginsTextField.setText(""); // and reset the search string, so it will not matter below
	                		}
	                	}
	                }

	                // handle adjectives-contains
	                if (adjectivesContainsCheckBox.isSelected()){
	                	if (!adjectivesContainsTextField.getText().equals("")) {
	                		try {
	                			// Rejects adjectives whose lowercased form lacks the given
	                			// substring.
	                			if (!lexeme.contains(adjectivesContainsTextField.getText().toLowerCase())) {
	                				return false;
	                			}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    adjectivesContainsCheckBox.setSelected(false);
	                		    adjectivesContainsTextField.setText("");
	                		}
	                	}
	                }

	                // handle adjectives-ends
	                if (adjectivesEndsCheckBox.isSelected()){
	                	if (!adjectivesEndsTextField.getText().equals("")) {
	                		try {
	                			// Last criterion, so its outcome is the filter's answer.
	                			if (lexeme.endsWith(adjectivesEndsTextField.getText().toLowerCase())) {
		                			return true;
		                		} else {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    adjectivesEndsCheckBox.setSelected(false);
	                		    adjectivesEndsTextField.setText("");
	                		    return true;
	                		}
	                	}
	                }

	                return true;
	            }
	        };
	    // Refilter the adjectives table; the new count is shown at tab index 0.
	    adjectivesSorter.setRowFilter(activeFilter);
	    // now update the title of the adjectives panel
	    lexUnitsTabbedPane.setTitleAt(0, "Adjectives (" +
	    							String.format("%,d", adjectivesSorter.getViewRowCount()) + ")");

	 }

	/**
	 * Filters the adverbs table depending on the selected checkboxes and associated text fields in the adverbs panel.
	 */
    private void configureAdverbsRowFilter() {
         javax.swing.RowFilter<AllLexUnitsTableModel,Integer> activeFilter =
        	new javax.swing.RowFilter<AllLexUnitsTableModel,Integer>() {
	            public boolean include(javax.swing.RowFilter.Entry<? extends AllLexUnitsTableModel, ? extends Integer> entry) {
	                AllLexUnitsTableModel model = entry.getModel();
	                // Adverb filtering has the same three criteria and the same case handling as
	                // nouns and adjectives.
	                String lexeme = ((String)model.getValueAt(entry.getIdentifier(), 1)).toLowerCase();

	                // handle adverbs-begins
	                if (adverbsBeginsCheckBox.isSelected()){
	                	if (!adverbsBeginsTextField.getText().equals("")) {
	                		try {
	                			// Rejects adverbs whose lowercased form lacks the given prefix.
	                			if (!lexeme.startsWith(adverbsBeginsTextField.getText().toLowerCase())) {
	                				return false;
	                			}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    adverbsBeginsCheckBox.setSelected(false);	// if wrong, deselect the checkbox
	                		    adverbsBeginsTextField.setText(""); // and reset the search string, so it will not matter below
	                		}
	                	}
	                }

	                // handle adverbs-contains
	                if (adverbsContainsCheckBox.isSelected()){
	                	if (!adverbsContainsTextField.getText().equals("")) {
	                		try {
	                			// Rejects adverbs whose lowercased form lacks the given substring.
	                			if (!lexeme.contains(adverbsContainsTextField.getText().toLowerCase())) {
	                				return false;
	                			}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    adverbsContainsCheckBox.setSelected(false);
	                		    adverbsContainsTextField.setText("");
	                		}
	                	}
	                }

	                // handle adverbs-ends
	                if (adverbsEndsCheckBox.isSelected()){
	                	if (!adverbsEndsTextField.getText().equals("")) {
	                		try {
	                			// Last criterion, so its outcome is the filter's answer.
	                			if (lexeme.endsWith(adverbsEndsTextField.getText().toLowerCase())) {
		                			return true;
		                		} else {
		                			return false;
		                		}
	                		} catch (java.util.regex.PatternSyntaxException ex) {
	                		    java.awt.Toolkit.getDefaultToolkit().beep();
	                		    adverbsEndsCheckBox.setSelected(false);
	                		    adverbsEndsTextField.setText("");
	                		    return true;
	                		}
	                	}
	                }

	                return true;
	            }
	        };
	    // Refilter the adverbs table; the new count is shown at tab index 1.
	    adverbsSorter.setRowFilter(activeFilter);
	    // now update the title of the adverbs panel
	    lexUnitsTabbedPane.setTitleAt(1, "Adverbs (" +
	    							String.format("%,d", adverbsSorter.getViewRowCount()) + ")");

	 }


	/**
	 * Search Readings
	 */
	@Action
	public void searchReadingsInMainFrame()
	{
		String newSearchString = null;

		// The case numbers follow the order in which initComponents adds the tabs; reordering the
		// addTab calls would require changing them too.
		switch(lexUnitsTabbedPane.getSelectedIndex())
		{
			case 0:  // Adjectives
				if (adjectivesTable.getSelectedRowCount() > 0)
				{
					// JTable.getValueAt takes view coordinates, so the selected view row maps to
					// the right model row through the sorter without conversion. With several rows
					// selected, getSelectedRow returns the lowest index, so only that lexeme is
					// searched; column 1 is the view column.
					newSearchString = adjectivesTable.getValueAt(adjectivesTable.getSelectedRow(), 1).toString();
				}

				break;
			case 1:  // Adverbs
				if (adverbsTable.getSelectedRowCount() > 0)
				{
					newSearchString = adverbsTable.getValueAt(adverbsTable.getSelectedRow(), 1).toString();
				}

				break;
			case 2:  // Nouns
				if (nounsTable.getSelectedRowCount() > 0)
				{
					newSearchString = nounsTable.getValueAt(nounsTable.getSelectedRow(), 1).toString();
				}

				break;
			case 3:  // Verbs
				if (verbsTable.getSelectedRowCount() > 0)
				{
					newSearchString = verbsTable.getValueAt(verbsTable.getSelectedRow(), 1).toString();
				}

				break;
			default:
				break;
		}

		// Stays null when the current tab has no selected row, in which case no search is started.
		if (newSearchString != null)
		{
			// Hands the lexeme text to the main view's find method.
			evtaNorEditorView.find(newSearchString);
		}
	}

	/**
	 * Close All Lex Units
	 */
	@Action
	public void closeListOfAllLexUnits()
	{
		// Releases this window only; the main editor view stays open.
		dispose();
	}

    /**
     * This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

    	  // Creates every widget of all four tabs; the tables get the models built in the
    	  // constructor, which must therefore be set before this method runs.
    	  lexUnitsTabbedPane = new javax.swing.JTabbedPane();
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
          adjectivesCloseButton = new javax.swing.JButton();
          adjectivesSearchReadingsButton = new javax.swing.JButton();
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
          adverbsCloseButton = new javax.swing.JButton();
          adverbsSearchReadingsButton = new javax.swing.JButton();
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
          nounsCloseButton = new javax.swing.JButton();
          nounsSearchReadingsButton = new javax.swing.JButton();
          verbsPanel = new javax.swing.JPanel();
          verbsScrollPane = new javax.swing.JScrollPane();
          verbsTable = new javax.swing.JTable();
          verbsInfoLabel = new javax.swing.JLabel();
          verbsBeginsCheckBox = new javax.swing.JCheckBox();
          verbsBeginsTextField = new javax.swing.JTextField();
          verbsContainsCheckBox = new javax.swing.JCheckBox();
          verbsContainsTextField = new javax.swing.JTextField();
          verbsEndsCheckBox = new javax.swing.JCheckBox();
          verbsEndsTextField = new javax.swing.JTextField();
          verbsFramesCheckBox = new javax.swing.JCheckBox();
          verbsFramesTextField = new javax.swing.JTextField();
          verbsExamplesCheckBox = new javax.swing.JCheckBox();
          verbsExamplesTextField = new javax.swing.JTextField();
          verbsCloseButton = new javax.swing.JButton();
          verbsSearchReadingsButton = new javax.swing.JButton();
          // Raw JComboBox; its entries are set further down, and their order defines the index
          // meanings used by the verbs filter.
          verbsNumberOfHypernyms	= new JComboBox();

          // Closing the window with the title bar disposes it, the same effect as the close
          // buttons.
          setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
          // Texts and tooltips come from the application resource map for this class, looked up by
          // keys built from the component names set below.
          org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(AllLexUnitsFrame.class);
          setTitle(resourceMap.getString("Form.title")); // NOI18N
          setName("Form"); // NOI18N

          lexUnitsTabbedPane.setName("lexUnitsTabbedPane"); // NOI18N

          adjectivesPanel.setName("adjectivesPanel"); // NOI18N

          adjectivesScrollPane.setName("adjectivesScrollPane"); // NOI18N

          // The table shows the adjectives model; the constructor attaches the sorter after this
          // method returns.
          adjectivesTable.setModel(allAdjectivesTableModel);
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

          // Actions are looked up by the names of this class's @Action methods; renaming either
          // method without changing these strings leaves the buttons without their action.
          javax.swing.ActionMap actionMap = org.jdesktop.application.Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(AllLexUnitsFrame.class, this);
          adjectivesCloseButton.setAction(actionMap.get("closeListOfAllLexUnits")); // NOI18N
          adjectivesCloseButton.setText(resourceMap.getString("adjectivesCloseButton.text")); // NOI18N
          adjectivesCloseButton.setName("adjectivesCloseButton"); // NOI18N

          // Every tab's search button is bound to the same action, which picks its table from the
          // selected tab.
          adjectivesSearchReadingsButton.setAction(actionMap.get("searchReadingsInMainFrame")); // NOI18N
          adjectivesSearchReadingsButton.setText(resourceMap.getString("adjectivesSearchReadingsButton.text")); // NOI18N
          adjectivesSearchReadingsButton.setToolTipText(resourceMap.getString("adjectivesSearchReadingsButton.toolTipText")); // NOI18N
          adjectivesSearchReadingsButton.setName("adjectivesSearchReadingsButton"); // NOI18N

          javax.swing.GroupLayout adjectivesPanelLayout = new javax.swing.GroupLayout(adjectivesPanel);
          adjectivesPanel.setLayout(adjectivesPanelLayout);
          // One row of controls: checkbox and field pairs with fixed widths 71, 75 and 69, then a
          // stretchable gap (preferred 553) that pushes the search and close buttons to the right
          // edge; below it sit the info label and the scroll pane, preferred width 1306.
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
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 553, Short.MAX_VALUE)
              .addComponent(adjectivesSearchReadingsButton)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(adjectivesCloseButton))
              .addGroup(adjectivesPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(adjectivesInfoLabel))
              .addGroup(adjectivesPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(adjectivesScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1306, Short.MAX_VALUE)))
              .addContainerGap())
          );
          // From top to bottom: the scroll pane, which takes any extra height (preferred 281), the
          // info label, then the control row aligned on the text baseline.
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
              .addComponent(adjectivesCloseButton)
              .addComponent(adjectivesSearchReadingsButton)))
          );

          // Added first, so it becomes tab index 0, the index used for the adjectives title and in
          // the search switch.
          lexUnitsTabbedPane.addTab(resourceMap.getString("adjectivesPanel.TabConstraints.tabTitle"), adjectivesPanel); // NOI18N

          adverbsPanel.setName("adverbsPanel"); // NOI18N

          adverbsScrollPane.setName("adverbsScrollPane"); // NOI18N

          // The adverbs model may be empty when the database has no adverb category; the table is
          // still created and shown.
          adverbsTable.setModel(allAdverbsTableModel);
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

          // Same close action as on the adjectives tab.
          adverbsCloseButton.setAction(actionMap.get("closeListOfAllLexUnits")); // NOI18N
          adverbsCloseButton.setText(resourceMap.getString("adverbsCloseButton.text")); // NOI18N
          adverbsCloseButton.setName("adverbsCloseButton"); // NOI18N

          adverbsSearchReadingsButton.setAction(actionMap.get("searchReadingsInMainFrame")); // NOI18N
          adverbsSearchReadingsButton.setText(resourceMap.getString("adverbsSearchReadingsButton.text")); // NOI18N
          adverbsSearchReadingsButton.setToolTipText(resourceMap.getString("adverbsSearchReadingsButton.toolTipText")); // NOI18N
          adverbsSearchReadingsButton.setName("adverbsSearchReadingsButton"); // NOI18N

          javax.swing.GroupLayout adverbsPanelLayout = new javax.swing.GroupLayout(adverbsPanel);
          adverbsPanel.setLayout(adverbsPanelLayout);
          // Same layout as the adjectives tab, with identical field widths and gaps.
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
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 553, Short.MAX_VALUE)
              .addComponent(adverbsSearchReadingsButton)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(adverbsCloseButton))
              .addGroup(adverbsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(adverbsInfoLabel))
              .addGroup(adverbsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(adverbsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1306, Short.MAX_VALUE)))
              .addContainerGap())
          );
          // Same vertical layout as the adjectives tab.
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
              .addComponent(adverbsCloseButton)
              .addComponent(adverbsSearchReadingsButton)))
          );

          // Second tab, so it has index 1.
          lexUnitsTabbedPane.addTab(resourceMap.getString("adverbsPanel.TabConstraints.tabTitle"), adverbsPanel); // NOI18N

          nounsPanel.setName("nounsPanel"); // NOI18N

          nounsScrollPane.setName("nounsScrollPane"); // NOI18N

          nounsTable.setModel(allNounsTableModel);
          nounsTable.setName("nounsTable"); // NOI18N
          nounsScrollPane.setViewportView(nounsTable);

          nounsInfoLabel.setText(resourceMap.getString("nounsInfoLabel.text")); // NOI18N
          nounsInfoLabel.setName("nounsInfoLabel"); // NOI18N

          nounsBeginsCheckBox.setText(resourceMap.getString("nounsBeginsCheckBox.text")); // NOI18N
          nounsBeginsCheckBox.setName("nounsBeginsCheckBox"); // NOI18N

          // Unlike the adjective and adverb fields, the noun fields get initial text from
          // resources; when such text is non-empty, ticking the matching box makes it count in the
          // filter right away.
          nounsBeginsTextField.setText(resourceMap.getString("nounsBeginsTextField.text")); // NOI18N
          nounsBeginsTextField.setName("nounsBeginsTextField"); // NOI18N

          nounsContainsCheckBox.setText(resourceMap.getString("nounsContainsCheckBox.text")); // NOI18N
          nounsContainsCheckBox.setName("nounsContainsCheckBox"); // NOI18N

          nounsContainsTextField.setText(resourceMap.getString("nounsContainsTextField.text")); // NOI18N
          nounsContainsTextField.setName("nounsContainsTextField"); // NOI18N

          nounsEndsCheckBox.setText(resourceMap.getString("nounsEndsCheckBox.text")); // NOI18N
          nounsEndsCheckBox.setName("nounsEndsCheckBox"); // NOI18N

          nounsEndsTextField.setText(resourceMap.getString("nounsEndsTextField.text")); // NOI18N
          nounsEndsTextField.setName("nounsEndsTextField"); // NOI18N

          // Same close action as on the other tabs.
          nounsCloseButton.setAction(actionMap.get("closeListOfAllLexUnits")); // NOI18N
          nounsCloseButton.setText(resourceMap.getString("nounsCloseButton.text")); // NOI18N
          nounsCloseButton.setName("nounsCloseButton"); // NOI18N

          nounsSearchReadingsButton.setAction(actionMap.get("searchReadingsInMainFrame")); // NOI18N
          nounsSearchReadingsButton.setText(resourceMap.getString("nounsSearchReadingsButton.text")); // NOI18N
          nounsSearchReadingsButton.setToolTipText(resourceMap.getString("nounsSearchReadingsButton.toolTipText")); // NOI18N
          nounsSearchReadingsButton.setName("nounsSearchReadingsButton"); // NOI18N

          javax.swing.GroupLayout nounsPanelLayout = new javax.swing.GroupLayout(nounsPanel);
          nounsPanel.setLayout(nounsPanelLayout);
          // Same layout as the adjectives tab.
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
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 553, Short.MAX_VALUE)
              .addComponent(nounsSearchReadingsButton)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(nounsCloseButton))
              .addGroup(nounsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(nounsInfoLabel))
              .addGroup(nounsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(nounsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1306, Short.MAX_VALUE)))
              .addContainerGap())
          );
          // Same vertical layout as the adjectives tab.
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
              .addComponent(nounsCloseButton)
              .addComponent(nounsSearchReadingsButton)))
          );

          // Third tab, index 2, the index used for the nouns title.
          lexUnitsTabbedPane.addTab(resourceMap.getString("nounsPanel.TabConstraints.tabTitle"), nounsPanel); // NOI18N

          verbsPanel.setName("verbsPanel"); // NOI18N

          verbsScrollPane.setName("verbsScrollPane"); // NOI18N

          // The verbs model is the only one whose rows hold the hypernym value the verbs filter
          // reads.
          verbsTable.setModel(allVerbsTableModel);
          verbsTable.setName("verbsTable"); // NOI18N
          verbsScrollPane.setViewportView(verbsTable);

          verbsInfoLabel.setText(resourceMap.getString("verbsInfoLabel.text")); // NOI18N
          verbsInfoLabel.setName("verbsInfoLabel"); // NOI18N

          verbsBeginsCheckBox.setText(resourceMap.getString("verbsBeginsCheckBox.text")); // NOI18N
          verbsBeginsCheckBox.setName("verbsBeginsCheckBox"); // NOI18N

          verbsBeginsTextField.setName("verbsBeginsTextField"); // NOI18N

          verbsContainsCheckBox.setText(resourceMap.getString("verbsContainsCheckBox.text")); // NOI18N
          verbsContainsCheckBox.setName("verbsContainsCheckBox"); // NOI18N

          verbsContainsTextField.setName("verbsContainsTextField"); // NOI18N

          verbsEndsCheckBox.setText(resourceMap.getString("verbsEndsCheckBox.text")); // NOI18N
          verbsEndsCheckBox.setName("verbsEndsCheckBox"); // NOI18N

          verbsEndsTextField.setName("verbsEndsTextField"); // NOI18N

          verbsFramesCheckBox.setText(resourceMap.getString("verbsFramesCheckBox.text")); // NOI18N
          verbsFramesCheckBox.setName("verbsFramesCheckBox"); // NOI18N

          // The frames and examples fields also start with resource text, like the noun fields.
          verbsFramesTextField.setText(resourceMap.getString("verbsFramesTextField.text")); // NOI18N
          verbsFramesTextField.setName("verbsFramesTextField"); // NOI18N

          verbsExamplesCheckBox.setText(resourceMap.getString("verbsExamplesCheckBox.text")); // NOI18N
          verbsExamplesCheckBox.setName("verbsExamplesCheckBox"); // NOI18N

          verbsExamplesTextField.setText(resourceMap.getString("verbsExamplesTextField.text")); // NOI18N
          verbsExamplesTextField.setName("verbsExamplesTextField"); // NOI18N

          verbsCloseButton.setAction(actionMap.get("closeListOfAllLexUnits")); // NOI18N
          verbsCloseButton.setText(resourceMap.getString("verbsCloseButton.text")); // NOI18N
          verbsCloseButton.setName("verbsCloseButton"); // NOI18N

          verbsSearchReadingsButton.setAction(actionMap.get("searchReadingsInMainFrame")); // NOI18N
          verbsSearchReadingsButton.setText(resourceMap.getString("verbsSearchReadingsButton.text")); // NOI18N
          verbsSearchReadingsButton.setToolTipText(resourceMap.getString("verbsSearchReadingsButton.toolTipText")); // NOI18N
          verbsSearchReadingsButton.setName("verbsSearchReadingsButton"); // NOI18N

          // Entry order must match verbsNumberOfHypernymsIndex: 0 any, 1 exactly one, 2 exactly
          // two, 3 three or more.
          verbsNumberOfHypernyms.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Any Hypernyms", "One Hypernym", "Two Hypernyms", "More than two Hypernyms" })); // NOI18N
          verbsNumberOfHypernyms.setName("verbsNumberOfHypernyms"); // NOI18N

          javax.swing.GroupLayout verbsPanelLayout = new javax.swing.GroupLayout(verbsPanel);
          verbsPanel.setLayout(verbsPanelLayout);
          // The verbs row also holds the frames field (71), the examples field (64) and the combo,
          // so the stretchable gap before the buttons is only 62 wide.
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
              .addComponent(verbsFramesCheckBox)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(verbsFramesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 71, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(verbsExamplesCheckBox)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(verbsExamplesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, 64, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
              .addComponent(verbsNumberOfHypernyms, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 62, Short.MAX_VALUE)
              .addComponent(verbsSearchReadingsButton)
              .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
              .addComponent(verbsCloseButton))
              .addGroup(verbsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(verbsInfoLabel))
              .addGroup(verbsPanelLayout.createSequentialGroup()
              .addContainerGap()
              .addComponent(verbsScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1306, Short.MAX_VALUE)))
              .addContainerGap())
          );
          // Verbs vertical layout; the combo sits on the same baseline row as the other controls.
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
              .addComponent(verbsFramesCheckBox)
              .addComponent(verbsFramesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(verbsExamplesCheckBox)
              .addComponent(verbsExamplesTextField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
              .addComponent(verbsCloseButton)
              .addComponent(verbsSearchReadingsButton)
              .addComponent(verbsNumberOfHypernyms, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
          );

          // Fourth tab, index 3, the index used for the verbs title.
          lexUnitsTabbedPane.addTab(resourceMap.getString("verbsPanel.TabConstraints.tabTitle"), verbsPanel); // NOI18N

          // The content pane holds only the tabbed pane, which fills it at a preferred size of
          // 1367 by 389.
          javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
          getContentPane().setLayout(layout);
          layout.setHorizontalGroup(
              layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(lexUnitsTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1367, Short.MAX_VALUE)
          );
          layout.setVerticalGroup(
              layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
              .addComponent(lexUnitsTabbedPane, javax.swing.GroupLayout.DEFAULT_SIZE, 389, Short.MAX_VALUE)
          );

          // Sizes the window to its components' preferred sizes.
          pack();
    }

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
	private javax.swing.JButton adjectivesSearchReadingsButton;
	private javax.swing.JTable adjectivesTable;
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
	private javax.swing.JButton adverbsSearchReadingsButton;
	private javax.swing.JTable adverbsTable;
	/**
	 * Holds the four category panels in the order they were added, which sets the fixed indices
	 * used for titles and in the search switch.
	 */
	private javax.swing.JTabbedPane lexUnitsTabbedPane;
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
	private javax.swing.JButton nounsSearchReadingsButton;
	private javax.swing.JTable nounsTable;
	private javax.swing.JCheckBox verbsBeginsCheckBox;
	private javax.swing.JTextField verbsBeginsTextField;
	private javax.swing.JButton verbsCloseButton;
	private javax.swing.JCheckBox verbsContainsCheckBox;
	private javax.swing.JTextField verbsContainsTextField;
	private javax.swing.JCheckBox verbsEndsCheckBox;
	private javax.swing.JTextField verbsEndsTextField;
	private javax.swing.JCheckBox verbsExamplesCheckBox;
	private javax.swing.JTextField verbsExamplesTextField;
	private javax.swing.JCheckBox verbsFramesCheckBox;
	private javax.swing.JTextField verbsFramesTextField;
	private javax.swing.JLabel verbsInfoLabel;
	/**
	 * Raw-typed combo whose selected index is cached in verbsNumberOfHypernymsIndex by the item
	 * listener.
	 */
	private javax.swing.JComboBox verbsNumberOfHypernyms;
	private javax.swing.JPanel verbsPanel;
	private javax.swing.JScrollPane verbsScrollPane;
	private javax.swing.JButton verbsSearchReadingsButton;
	private javax.swing.JTable verbsTable;
}
