/*
 * Builds a modal Swing dialog that counts synsets, lexical units, literals, conceptual and lexical
 * relations, interlingual index records, Wiktionary paraphrases and compound literals in the
 * database behind a JDBC connection, leaving out lexical units whose source is BN_extension. The
 * constructor lays out the widgets, then refreshStatistics runs one prepared count query per
 * figure, stores each result in a field and derives totals, ratios and synonymy from those fields.
 * showStatistics then writes the fields into a read-only text area. The Refresh and Close buttons
 * are bound by name to the two @Action methods through the application's action map. The fields
 * are the only state the refresh and display methods share, so the display must follow a refresh
 * to show current counts.
 */
package evtanor.editor;

import java.awt.Cursor;
import java.awt.Frame;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.LayoutStyle;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * The fields hold the last queried counts, and the dialog needs its connection for as long as it
 * can be refreshed.
 */
public class StatisticsDialog extends JDialog {

    /**
     * Supplied by the caller and not closed by this class; every refresh prepares its statements
     * on it, so it must stay open while the Refresh button can still be used.
     */
    private Connection connection;
    // Queries for statistical information
    private static final String COUNT_LITERALS_QUERY_CONSIDERING_WORDCLASS_WITHOUT_BN_EXTENSION =
            "select count(distinct literals.literal) as amount "
            + "from ( "
            + "select l.synset_id,l.orth_form as literal "
            + "from lex_unit_table as l where l.source != 'BN_extension' and l.orth_form is not null "
            + "union "
            + "select l.synset_id,l.orth_var as literal "
            + "from lex_unit_table as l where l.source != 'BN_extension' and l.orth_var is not null "
            + "union "
            + "select l.synset_id,l.old_orth_form as literal "
            + "from lex_unit_table as l where l.source != 'BN_extension' and l.old_orth_form is not null "
            + "union "
            + "select l.synset_id,l.old_orth_var as literal "
            + "from lex_unit_table as l where l.source != 'BN_extension' and l.old_orth_var is not null) literals "
            + ", synset_table s "
            + "where literals.synset_id = s.id and s.word_category_id = ?";
    /**
     * Gives the total literal count over all word categories, with BN_extension units left out.
     * The union removes duplicate spellings, and coalesce turns a missing variant into orth_form,
     * which the union then merges with the plain orth_form row, so each distinct spelling is
     * counted once. With no category filter, a spelling used in two categories adds one here but
     * one to each per-category count, so this total can be smaller than their sum.
     */
    private static final String COUNT_LITERALS_QUERY_WITHOUT_BN_EXTENSION =
            "select count(literals.literal) as amount "
            + "from (select l.orth_form as literal from lex_unit_table l"
            + " where l.source != 'BN_extension'"
            + " union "
            + "select coalesce(l.orth_var, l.orth_form) as literal from lex_unit_table l"
            + " where l.source != 'BN_extension'"
            + " union "
            + "select coalesce(l.old_orth_form, l.orth_form) as literal from lex_unit_table l"
            + " where l.source != 'BN_extension'"
            + " union "
            + "select coalesce(l.old_orth_var, l.orth_form) as literal from lex_unit_table l"
            + " where l.source != 'BN_extension')"
            + " literals";
    private static final String COUNT_LITERALS_QUERY_CONSIDERING_WORDCLASS_WITH_BN_EXTENSION =
            "select count(literals.literal) as amount "
            + "from (select l.orth_form as literal, s.word_category_id as word_category "
            + "from lex_unit_table l, synset_table s "
            + "where l.synset_id = s.id "
            + "union "
            + "select coalesce(l.orth_var, l.orth_form) as literal, s.word_category_id as word_category "
            + "from lex_unit_table l, synset_table s "
            + "where l.synset_id = s.id "
            + "union "
            + "select coalesce(l.old_orth_form, l.orth_form) as literal, s.word_category_id as word_category "
            + "from lex_unit_table l, synset_table s "
            + "where l.synset_id = s.id "
            + "union "
            + "select coalesce(l.old_orth_var, l.orth_form) as literal, s.word_category_id as word_category "
            + "from lex_unit_table l, synset_table s "
            + "where l.synset_id = s.id) literals "
            + "where literals.word_category = ?";
    /**
     * Counts lexical units of the word category given as the single parameter, with the category
     * taken from the unit's synset. A unit whose source is NULL also fails the != test in SQL and
     * is left out, like BN_extension units.
     */
    private static final String COUNT_LEX_UNITS_QUERY_WITHOUT_BN_EXTENSION =
            "SELECT count(lex.id) AS amount "
            + "FROM lex_unit_table lex, synset_table syn "
            + "WHERE syn.id = lex.synset_id "
            + "AND lex.source != 'BN_extension' "
            + "AND syn.word_category_id = ?";
    private static final String COUNT_LEX_UNITS_QUERY_WITH_BN_EXTENSION =
            "SELECT count(lex.id) AS amount "
            + "FROM lex_unit_table lex, synset_table syn "
            + "WHERE syn.id = lex.synset_id "
            + "AND syn.word_category_id = ?";
    /**
     * Counts distinct synsets of one category that have at least one lexical unit not from
     * BN_extension, so a synset holding only BN_extension units is left out.
     */
    private static final String COUNT_SYNSETS_QUERY_WITHOUT_BN_EXTENSION =
            "SELECT count(synset_ids) AS amount "
            + "FROM (SELECT DISTINCT lex.synset_id "
            + "FROM lex_unit_table lex, synset_table syn "
            + "WHERE lex.synset_id = syn.id "
            + "AND lex.source != 'BN_extension' "
            + "AND syn.word_category_id = ?) synset_ids";
    private static final String COUNT_SYNSETS_QUERY_WITH_BN_EXTENSION =
            "SELECT count(*) AS amount "
            + "FROM synset_table syn "
            + "WHERE syn.word_category_id = ?";
    /**
     * Counts conceptual relations of the type given as parameter where both end synsets hold at
     * least one non-BN_extension lexical unit.
     */
    private static final String COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION =
            "SELECT count(*) AS amount "
            + "FROM con_rel_table cr "
            + "WHERE cr.from_synset_id IN (SELECT l.synset_id FROM lex_unit_table l WHERE l.source != 'BN_extension') "
            + "AND cr.to_synset_id IN (SELECT l.synset_id FROM lex_unit_table l WHERE l.source != 'BN_extension')"
            + "AND cr.rel_type_id = ?";
    private static final String COUNT_CON_RELS_QUERY_WITH_BN_EXTENSION =
            "SELECT count(*) AS amount "
            + "FROM con_rel_table "
            + "WHERE rel_type_id = ?";
    /**
     * Counts lexical relations of the type given as parameter where neither end unit comes from
     * BN_extension.
     */
    private static final String COUNT_LEX_RELS_QUERY_WITHOUT_BN_EXTENSION =
            "SELECT count(*) AS amount "
            + "FROM lex_rel_table lr "
            + "WHERE lr.from_lex_unit_id IN (SELECT id FROM lex_unit_table WHERE source != 'BN_extension') "
            + "AND lr.to_lex_unit_id IN (SELECT id FROM lex_unit_table WHERE source != 'BN_extension') "
            + "AND rel_type_id = ?";
    private static final String COUNT_LEX_RELS_QUERY_WITH_BN_EXTENSION =
            "SELECT count(*) AS amount "
            + "FROM lex_rel_table "
            + "WHERE rel_type_id = ?";
    /**
     * Counts interlingual index rows linked to a non-BN_extension lexical unit, filtered by the
     * category of that unit's synset, which is the parameter.
     */
    private static final String COUNT_ILI_RECORDS_WITHOUT_BN_EXTENSION =
            "SELECT count(ili.*) AS amount "
            + "FROM ili_table ili, lex_unit_table l, synset_table syn "
            + "WHERE ili.gn_lex_unit_id = l.id "
            + "AND l.source != 'BN_extension' "
            + "AND syn.id = l.synset_id "
            + "AND syn.word_category_id = ?";
    /**
     * Counts Wiktionary sense rows in the same way as the interlingual index query: per category,
     * through the linked unit's synset.
     */
    private static final String COUNT_WIKTIONARY_PARAPHRASES_WITHOUT_BN_EXTENSION =
            "SELECT count(wiki.*) AS amount "
            + "FROM wkn_sense_table wiki, lex_unit_table l, synset_table syn "
            + "WHERE wiki.gn_lex_unit_id = l.id "
            + "AND l.source != 'BN_extension' "
            + "AND syn.id = l.synset_id "
            + "AND syn.word_category_id = ?";
    /**
     * Takes no parameter. It counts distinct orth_form spellings of non-BN_extension units that
     * appear in compound rows with a non-null head, so two such units with one spelling count
     * once.
     */
    private static final String COUNT_COMPOUND_LITERALS_WITHOUT_BN_EXTENSION =
            "SELECT count(*) AS amount "
            + "FROM (select distinct orth_form from compound_table c, lex_unit_table l where l.source <> 'BN_extension' and c.head is not null and c.comp_lex_unit_id = l.id) Dist";
    /**
     * Holds only the statement of the current query; refreshStatistics prepares, runs and closes
     * one statement per count, then reuses the field for the next.
     */
    private PreparedStatement statement;
    // Statistics themselves
    private int numLiterals = 74451;
    /**
     * These starting values are replaced by the refresh that the constructor runs before the
     * report is first drawn; a value survives only if its query returns no row.
     */
    private int numAdjectiveLiterals = 7496;
    private int numNounLiterals = 59299;
    private int numVerbLiterals = 8512;
    private int numSynsets = 60528;
    private int numAdjectiveSynsets = 5448;
    private int numNounSynsets = 45743;
    private int numVerbSynsets = 9337;
    private int numLexUnits = 85165;
    private int numAdjectiveLexUnits = 8242;
    private int numNounLexUnits = 64194;
    private int numVerbLexUnits = 12729;
    /**
     * Formats the two ratios with exactly two decimals; it is created in the constructor before
     * the first refresh, which needs it.
     */
    private DecimalFormat df;
    /**
     * Lexical units per literal, as formatted text; it is recomputed on each refresh.
     */
    private String readingsPerLiteral = "1.14";
    /**
     * Lexical units per synset, as formatted text; this is the ratio the report shows.
     */
    private String lexUnitsPerSynset = "1.41";
    /**
     * The sum of the eight conceptual relation counts set in refreshStatistics; holonymy and
     * meronymy are not part of it.
     */
    private int numConRels = 71916;
    private int numHyperonymy = 65495;
    private int numHolonymy = 4045;
    private int numMeronymy = 998;
    private int numComponentMeronymy = 0;
    private int numMemberMeronymy = 0;
    private int numSubstanceMeronymy = 0;
    private int numPortionMeronymy = 0;
    private int numEntailment = 21;
    private int numAssociation = 1357;
    private int numCausation = 233;
    /**
     * The sum of the antonymy, pertonymy and participle counts only.
     */
    private int numLexRels = 20541;
    /**
     * Derived rather than queried: lexical units minus synsets.
     */
    private int numSynonymy = 24637;
    private int numAntonymy = 1574;
    private int numPertonymy = 1671;
    private int numArg1 = 1792;
    private int numArg2 = 15504;
    private int numParticiple = 0;
    private int numIliRecords = 19609;
    private int numAdjIliRecords = 6;
    private int numNounIliRecords = 14354;
    private int numVerbIliRecords = 5249;
    private int numWikiParaphrases = 29429;
    private int numAdjWikiParaphrases = 3294;
    private int numNounWikiParaphrases = 20612;
    private int numVerbWikiParaphrases = 5523;
    /**
     * Counted over all word categories together, unlike most other figures.
     */
    private int numCompoundLiterals = 0;
    // GUI components
    private JButton closeButton;
    private JLabel jLabel1;
    private JButton refreshButton;
    private JScrollPane statisticsScrollPane;
    private JTextArea statisticsTextArea;
    private JLabel titleLabel;

    /**
     * Creates new form StatisticsDialog
     */
    public StatisticsDialog(Frame parent, Connection connection) throws SQLException {
        // Modal: once the dialog is shown, it blocks input to the parent frame until it is
        // disposed.
        super(parent, true);
        this.connection = connection;
        // Must come before the refresh, which writes into the text area that this call creates.
        initComponents();
        // Pressing Enter in the dialog fires the Close action.
        getRootPane().setDefaultButton(closeButton);
        // Must be set before refreshStatistics, which formats the ratios with it; without it the
        // first refresh would throw a NullPointerException.
        df = new DecimalFormat("0.00");
        // Runs every query now, on the calling thread; an SQLException propagates out of the
        // constructor, so no dialog is returned.
        refreshStatistics();
        // Redraws the report from the fields the refresh has just set.
        showStatistics();
    }

    /**
     * Bound to the Refresh button through the action map in initComponents, which looks it up by
     * the name refreshStatistics, so renaming the method breaks that binding.
     */
    @Action
    public void refreshStatistics() throws SQLException {
        // The wait cursor covers the whole run of queries and is reset after the report is
        // redrawn, or when a query throws.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try {

        // Doing queries for getting statistical information
        statement = connection.prepareStatement(COUNT_LITERALS_QUERY_CONSIDERING_WORDCLASS_WITHOUT_BN_EXTENSION);
        // Parameter 0 is stored as adjectives, 1 as nouns and 2 as verbs; every per-category query
        // below keeps this mapping.
        statement.setInt(1, 0);
        ResultSet results = statement.executeQuery();
        // A count query yields one row, so the loop assigns once; if no row came back, the field
        // would keep its earlier value.
        while (results.next()) {
            numAdjectiveLiterals = results.getInt("amount");
        }
        // Closed before the field points at the next statement, so at most one statement from this
        // method stays open at a time.
        statement.close();
        statement = connection.prepareStatement(COUNT_LITERALS_QUERY_CONSIDERING_WORDCLASS_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 1);
        results = statement.executeQuery();
        while (results.next()) {
            numNounLiterals = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_LITERALS_QUERY_CONSIDERING_WORDCLASS_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 2);
        results = statement.executeQuery();
        while (results.next()) {
            numVerbLiterals = results.getInt("amount");
        }
        statement.close();
        // No parameter is set here; the query constant explains why this total can differ from the
        // sum of the three class counts.
        statement = connection.prepareStatement(COUNT_LITERALS_QUERY_WITHOUT_BN_EXTENSION);
        results = statement.executeQuery();
        while (results.next()) {
            numLiterals = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_LEX_UNITS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 0);
        results = statement.executeQuery();
        while (results.next()) {
            numAdjectiveLexUnits = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_LEX_UNITS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 1);
        results = statement.executeQuery();
        while (results.next()) {
            numNounLexUnits = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_LEX_UNITS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 2);
        results = statement.executeQuery();
        while (results.next()) {
            numVerbLexUnits = results.getInt("amount");
        }
        statement.close();
        // The total is the sum of the three classes rather than a query of its own, so units in
        // any other category id are not counted; for example, 10 adjective, 20 noun and 5 verb
        // units give 35.
        numLexUnits = numAdjectiveLexUnits + numNounLexUnits + numVerbLexUnits;
        statement = connection.prepareStatement(COUNT_SYNSETS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 0);
        results = statement.executeQuery();
        while (results.next()) {
            numAdjectiveSynsets = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_SYNSETS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 1);
        results = statement.executeQuery();
        while (results.next()) {
            numNounSynsets = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_SYNSETS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 2);
        results = statement.executeQuery();
        while (results.next()) {
            numVerbSynsets = results.getInt("amount");
        }
        statement.close();
        // The same rule applies as for lexical units: only the three classes enter the total.
        numSynsets = numAdjectiveSynsets + numNounSynsets + numVerbSynsets;
        // Both ratios divide as doubles, so a zero divisor yields infinity or NaN text instead of
        // an exception. For example, 150 units over 100 synsets gives 1.5, shown as 1.50, and 2
        // over 3 shows 0.67.
        readingsPerLiteral = df.format((double) numLexUnits / numLiterals);
        lexUnitsPerSynset = df.format((double) numLexUnits / numSynsets);
        // Conceptual relation type ids as stored here: 0 hyperonymy, 1 association, 2 holonymy, 3
        // meronymy, 4 entailment, 5 causation, 6 component, 7 member, 8 portion and 9 substance
        // meronymy. The queries run in a different order, with 9 before 8.
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 0);
        results = statement.executeQuery();
        while (results.next()) {
            numHyperonymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 1);
        results = statement.executeQuery();
        while (results.next()) {
            numAssociation = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 2);
        results = statement.executeQuery();
        while (results.next()) {
            numHolonymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 3);
        results = statement.executeQuery();
        while (results.next()) {
            numMeronymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 6);
        results = statement.executeQuery();
        while (results.next()) {
            numComponentMeronymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 7);
        results = statement.executeQuery();
        while (results.next()) {
            numMemberMeronymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 9);
        results = statement.executeQuery();
        while (results.next()) {
            numSubstanceMeronymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 8);
        results = statement.executeQuery();
        while (results.next()) {
            numPortionMeronymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 4);
        results = statement.executeQuery();
        while (results.next()) {
            numEntailment = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_CON_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 5);
        results = statement.executeQuery();
        while (results.next()) {
            numCausation = results.getInt("amount");
        }
        statement.close();
        // Holonymy and meronymy (ids 2 and 3) stay out of this sum, matching the list in the
        // report label.
        numConRels = numHyperonymy + numAssociation + numEntailment + numCausation + numComponentMeronymy
                + numMemberMeronymy + numSubstanceMeronymy + numPortionMeronymy;
        // Each synset with n units adds n - 1; for example, 12 units spread over 10 synsets give
        // 2. This relies on both totals using the same three classes and the same BN_extension
        // filter.
        numSynonymy = numLexUnits - numSynsets;
        // Lexical relation type ids as stored here: 0 antonymy, 1 pertonymy, 2 arg2, 3 arg1 and 4
        // participle. Note that 2 goes to arg2 and 3 to arg1.
        statement = connection.prepareStatement(COUNT_LEX_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 0);
        results = statement.executeQuery();
        while (results.next()) {
            numAntonymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_LEX_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 1);
        results = statement.executeQuery();
        while (results.next()) {
            numPertonymy = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_LEX_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 2);
        results = statement.executeQuery();
        while (results.next()) {
            numArg2 = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_LEX_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 3);
        results = statement.executeQuery();
        while (results.next()) {
            numArg1 = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_LEX_RELS_QUERY_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 4);
        results = statement.executeQuery();
        while (results.next()) {
            numParticiple = results.getInt("amount");
        }
        statement.close();
        // Arg1 and arg2 are counted but kept out of this sum; the report lists them separately.
        numLexRels = numAntonymy + numPertonymy + numParticiple;
        // Counts interlingual index rows per category, with the same 0, 1, 2 category mapping as
        // above.
        statement = connection.prepareStatement(COUNT_ILI_RECORDS_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 0);
        results = statement.executeQuery();
        while (results.next()) {
            numAdjIliRecords = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_ILI_RECORDS_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 1);
        results = statement.executeQuery();
        while (results.next()) {
            numNounIliRecords = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_ILI_RECORDS_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 2);
        results = statement.executeQuery();
        while (results.next()) {
            numVerbIliRecords = results.getInt("amount");
        }
        statement.close();
        // The sum of the three classes; a row whose unit's synset has another category id is not
        // counted.
        numIliRecords = numAdjIliRecords + numVerbIliRecords + numNounIliRecords;
        // Counts Wiktionary sense rows per category, mapped and summed like the index records.
        statement = connection.prepareStatement(COUNT_WIKTIONARY_PARAPHRASES_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 0);
        results = statement.executeQuery();
        while (results.next()) {
            numAdjWikiParaphrases = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_WIKTIONARY_PARAPHRASES_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 1);
        results = statement.executeQuery();
        while (results.next()) {
            numNounWikiParaphrases = results.getInt("amount");
        }
        statement.close();
        statement = connection.prepareStatement(COUNT_WIKTIONARY_PARAPHRASES_WITHOUT_BN_EXTENSION);
        statement.setInt(1, 2);
        results = statement.executeQuery();
        while (results.next()) {
            numVerbWikiParaphrases = results.getInt("amount");
        }
        statement.close();
        numWikiParaphrases = numAdjWikiParaphrases + numNounWikiParaphrases + numVerbWikiParaphrases;
        // A single figure over all categories, with no parameter to set.
        statement = connection.prepareStatement(COUNT_COMPOUND_LITERALS_WITHOUT_BN_EXTENSION);
        results = statement.executeQuery();
        while (results.next()) {
            numCompoundLiterals = results.getInt("amount");
        }
        statement.close();


        // Reached only when every query has succeeded. If one throws, the text area keeps the old
        // report, while fields read earlier in this run already hold new values.
        showStatistics();
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Rebuilds the report from the fields alone, without touching the database, so it shows
     * whatever the last refresh or the starting values left there.
     */
    private void showStatistics() {
        // Cleared first because append adds to the end; without it, each refresh would stack a new
        // report under the old one.
        statisticsTextArea.setText("");
        statisticsTextArea.append("#### Synsets ########################\n");
        statisticsTextArea.append("Number of synsets: " + numSynsets + "\n");
        statisticsTextArea.append("  - Of which adjectives: " + numAdjectiveSynsets + "\n");
        statisticsTextArea.append("  - Of which nouns: " + numNounSynsets + "\n");
        statisticsTextArea.append("  - Of which verbs: " + numVerbSynsets + "\n\n");
        statisticsTextArea.append("#### Lexical Units ##################\n");
        statisticsTextArea.append("Number of lexical units: " + numLexUnits + "\n");
        statisticsTextArea.append("  - Of which adjectives: " + numAdjectiveLexUnits + "\n");
        statisticsTextArea.append("  - Of which nouns: " + numNounLexUnits + "\n");
        statisticsTextArea.append("  - Of which verbs: " + numVerbLexUnits + "\n");
        statisticsTextArea.append("Lexical units per synset: " + lexUnitsPerSynset + "\n\n");
        statisticsTextArea.append("#### Literals #######################\n");
        statisticsTextArea.append("Number of literals: " + numLiterals + "\n");
        statisticsTextArea.append("  - Of which adjectives: " + numAdjectiveLiterals + "\n");
        statisticsTextArea.append("  - Of which nouns: " + numNounLiterals + "\n");
        statisticsTextArea.append("  - Of which verbs: " + numVerbLiterals + "\n\n");
        statisticsTextArea.append("#### Conceptual Relations ###########\n");
        // The total printed here is numConRels, so the eight names in brackets must match the
        // terms summed in refreshStatistics.
        statisticsTextArea.append("Number of conceptual relations: " + numConRels
                + " (hypernymy, component_meronymy, "
                + "member_meronymy, substance_meronymy, portion_meronymy, entails, related_to, causes)\n");
        statisticsTextArea.append("  - Of which has_hypernym/has_hyponym: " + numHyperonymy + "\n");
        statisticsTextArea.append("  - Of which has_component_meronym: " + numComponentMeronymy + "\n");
        statisticsTextArea.append("  - Of which has_member_meronym: " + numMemberMeronymy + "\n");
        statisticsTextArea.append("  - Of which has_substance_meronym: " + numSubstanceMeronymy + "\n");
        statisticsTextArea.append("  - Of which has_portion_meronym: " + numPortionMeronymy + "\n");
        statisticsTextArea.append("  - Of which entails/is_entailed_by: " + numEntailment + "\n");
        statisticsTextArea.append("  - Of which is_related_to: " + numAssociation + "\n");
        statisticsTextArea.append("  - Of which causes: " + numCausation + "\n\n");
        // Listed after the blank line and outside the total above.
        statisticsTextArea.append("  - Old holonymy: " + numHolonymy + "\n");
        statisticsTextArea.append("  - Old meronymy: " + numMeronymy + "\n\n");

        statisticsTextArea.append("#### Lexical Relations ##############\n");
        // The bracketed names are the three terms of numLexRels.
        statisticsTextArea.append("Number of lexical relations: " + numLexRels + " (antonymy, pertonymy, and participle)\n");
        statisticsTextArea.append("  - Of which has_antonym: " + numAntonymy + "\n");
        statisticsTextArea.append("  - Of which has_pertainym: " + numPertonymy + "\n");
        statisticsTextArea.append("  - Of which has_participle: " + numParticiple + "\n\n");
        // Synonymy and the arg relations follow the blank line and are not part of numLexRels.
        statisticsTextArea.append("  - Synonymy: " + numSynonymy + "\n");
        statisticsTextArea.append("  - Arg1/arg1_pred: " + numArg1 + "\n");
        statisticsTextArea.append("  - Arg2/arg2_pred: " + numArg2 + "\n\n");

        statisticsTextArea.append("#### Interlingual Index ##############\n");
        statisticsTextArea.append("Number of records: " + numIliRecords + "\n");
        statisticsTextArea.append("  - Of which adjectives: " + numAdjIliRecords + "\n");
        statisticsTextArea.append("  - Of which nouns: " + numNounIliRecords + "\n");
        statisticsTextArea.append("  - Of which verbs: " + numVerbIliRecords + "\n\n");

        statisticsTextArea.append("#### Wiktionary Paraphrases ##############\n");
        statisticsTextArea.append("Number of paraphrases: " + numWikiParaphrases + "\n");
        statisticsTextArea.append("  - Of which adjectives: " + numAdjWikiParaphrases + "\n");
        statisticsTextArea.append("  - Of which nouns: " + numNounWikiParaphrases + "\n");
        statisticsTextArea.append("  - Of which verbs: " + numVerbWikiParaphrases + "\n\n");

        statisticsTextArea.append("#### Compounds ##############\n");
        // One total with no class breakdown, matching the single compound query.
        statisticsTextArea.append("Number of compound literals: " + numCompoundLiterals + "\n");
    }

    /**
     * Bound by name to the Close button, which is also the default button.
     */
    @Action
    public void closeDialog() {
        // Releases the dialog; closing it from the title bar does the same through
        // DISPOSE_ON_CLOSE.
        dispose();
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    private void initComponents() {

        // The widgets are created first and configured below; the layout code further down needs
        // all of them.
        closeButton = new javax.swing.JButton();
        titleLabel = new javax.swing.JLabel();
        statisticsScrollPane = new javax.swing.JScrollPane();
        statisticsTextArea = new javax.swing.JTextArea();
        refreshButton = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Texts come from this class's resource map in the application's context, looked up by the
        // keys given below.
        ResourceMap resourceMap = Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getResourceMap(StatisticsDialog.class);
        setTitle(resourceMap.getString("Form.title")); // NOI18N
        setName("Form"); // NOI18N

        // Action objects are looked up by method name for this instance, so the @Action methods
        // must keep the names passed to get.
        ActionMap actionMap = Application.getInstance(evtanor.editor.EvtaNorEditorApp.class).getContext().getActionMap(StatisticsDialog.class, this);
        closeButton.setAction(actionMap.get("closeDialog")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setName("closeButton"); // NOI18N

        // The title font is the default font made bold and four points larger.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | java.awt.Font.BOLD, titleLabel.getFont().getSize()+4));
        titleLabel.setText(resourceMap.getString("titleLabel.text")); // NOI18N
        titleLabel.setName("titleLabel"); // NOI18N

        statisticsScrollPane.setName("statisticsScrollPane"); // NOI18N

        statisticsTextArea.setColumns(20);
        // Read-only, so the user cannot change the report.
        statisticsTextArea.setEditable(false);
        statisticsTextArea.setRows(5);
        statisticsTextArea.setName("statisticsTextArea"); // NOI18N
        // The text area scrolls inside this pane, which is the component the layout places.
        statisticsScrollPane.setViewportView(statisticsTextArea);

        // The action is set before the text so that the resource text replaces the action's own
        // name on the button.
        refreshButton.setAction(actionMap.get("refreshStatistics")); // NOI18N
        refreshButton.setText(resourceMap.getString("refreshButton.text")); // NOI18N
        refreshButton.setName("refreshButton"); // NOI18N

        jLabel1.setText(resourceMap.getString("jLabel1.text")); // NOI18N
        jLabel1.setName("jLabel1"); // NOI18N

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the title is indented 14 pixels above a scroll pane with a preferred width
        // of 684 that can grow without limit. The bottom row puts jLabel1 at the left and the two
        // buttons at the right, pushed apart by a gap that prefers 66 pixels and can grow.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(14, 14, 14)
                                .addComponent(titleLabel))
                            .addComponent(statisticsScrollPane, GroupLayout.DEFAULT_SIZE, 684, Short.MAX_VALUE))
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 66, Short.MAX_VALUE)
                        .addComponent(refreshButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(closeButton)
                        .addGap(12, 12, 12))))
        );
        // Vertically, the title comes first, then the scroll pane with a preferred height of 563
        // that is free to grow, then the label and both buttons on one baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(statisticsScrollPane, GroupLayout.DEFAULT_SIZE, 563, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel1)
                    .addComponent(refreshButton)
                    .addComponent(closeButton))
                .addContainerGap())
        );

        // Sizes the dialog to the preferred sizes given above.
        pack();
    }
}
