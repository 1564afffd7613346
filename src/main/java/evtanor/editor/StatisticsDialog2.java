/*
 * Builds and shows a modal Swing dialog of EvtaNor figures: lexemes, synsets and lexical units,
 * each as a total and for the adjective, noun and verb word categories, plus captioned rows for
 * conceptual and lexical relation figures. The constructor stores the EvtaNor instance and calls
 * initComponents. initComponents creates every label, fills captions and starting values from the
 * application's ResourceMap, arranges six titled panels with GroupLayout and binds the close
 * button to the closeDialog action. Counts replace the resource texts only when a caller invokes
 * refreshStatistics, which queries the stored EvtaNor and writes twelve value labels. The close
 * button and the window frame both end in dispose.
 */
package evtanor.editor;

import evtanor.dbapi.EvtaNor;
import evtanor.dbapi.WordCategory;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;

import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

/**
 * Shows EvtaNor statistics
 *
 */
public class StatisticsDialog2 extends JDialog {

    /**
     * Source of every count the dialog shows. The constructor sets it once and refreshStatistics
     * reads it on each call, so each refresh reflects the instance's contents at the moment of
     * that call.
     */
    private EvtaNor evtaNor;

    /**
     * Creates a modal statistics dialog.
     *
     * @param parent the owning frame
     * @param evtaNor the EvtaNor instance the statistics are taken from
     */
    public StatisticsDialog2(Frame parent, EvtaNor evtaNor) {
        // Passing true makes the dialog modal: while it is visible, input to the owning frame is
        // blocked, and a setVisible(true) call on it does not return until the dialog is hidden or
        // disposed.
        super(parent, true);
        this.evtaNor = evtaNor;
        // All components, including closeButton and the value labels, are null until this call
        // returns, so nothing that touches a component may run before it.
        initComponents();
        // Must come after initComponents, because closeButton is created there. As the root pane's
        // default button, pressing Enter in the dialog fires the button and so runs the
        // closeDialog action.
        getRootPane().setDefaultButton(closeButton);
    }


    /**
     * Displays updated statistics.
     */
    public void refreshStatistics() {

        //WordCategory abbreviations:
        WordCategory wordCategoryAdjective = evtaNor.getWordCategoryByName("adj");
        // The three categories are looked up by literal name and must match names EvtaNor knows.
        // The same three objects are reused for every per-category count below.
        WordCategory wordCategoryNouns = evtaNor.getWordCategoryByName("nomen");
        WordCategory wordCategoryVerben = evtaNor.getWordCategoryByName("verben");

        //Data for LexemesPanel:

        int numLexemes = evtaNor.numLiterals();
        // Each per-category figure comes from the numLiterals overload that takes a WordCategory.
        // The total comes from the no-argument call, so it is read on its own rather than summed
        // from the three category figures.
        int numAdjectiveLexemes = evtaNor.numLiterals(wordCategoryAdjective);
        int numNounLexemes = evtaNor.numLiterals(wordCategoryNouns);
        int numVerbLexemes = evtaNor.numLiterals(wordCategoryVerben);

        //Data for synsetPanel:

        int numSynsets = evtaNor.getNumSynsets();
        // Per-category synset figures are the sizes of the collections getSynsets returns, while
        // the total comes from getNumSynsets. For example, collections of 10, 25 and 7 synsets
        // show as 10, 25 and 7, beside whatever total getNumSynsets reports.
        int numAdjectiveSynsets = evtaNor.getSynsets(wordCategoryAdjective).size();
        int numNounSynsets = evtaNor.getSynsets(wordCategoryNouns).size();
        int numVerbSynsets = evtaNor.getSynsets(wordCategoryVerben).size();

        //Data for LexUnitPanel:

        int numLexUnits = evtaNor.getNumLexUnits();
        // Same pattern as the synset figures: category counts are collection sizes from
        // getLexUnits, and the total is a separate getNumLexUnits call.
        int numAdjectiveLexUnits = evtaNor.getLexUnits(wordCategoryAdjective).size();
        int numNounLexUnits = evtaNor.getLexUnits(wordCategoryNouns).size();
        int numVerbLexUnits = evtaNor.getLexUnits(wordCategoryVerben).size();


        // Update

        numLexemesContentLabel.setText(Integer.toString(numLexemes));
        // Every query above finishes before the first setText. So if any lookup throws, no label
        // has been changed and the dialog keeps its previous values. Integer.toString writes plain
        // decimal with no grouping, so 12345 shows as 12345.
        adjLexemesContentLabel.setText(Integer.toString(numAdjectiveLexemes));
        nounLexemesContentLabel.setText(Integer.toString(numNounLexemes));
        verbLexemesContentLabel.setText(Integer.toString(numVerbLexemes));

        // Synset panel rows, in the same total, adjective, noun, verb order as the lexeme rows
        // above.
        numSynsetsContentLabel.setText(Integer.toString(numSynsets));
        adjSynsetsContentLabel.setText(Integer.toString(numAdjectiveSynsets));
        nounSynsetsContentLabel.setText(Integer.toString(numNounSynsets));
        verbSynsetsContentLabel.setText(Integer.toString(numVerbSynsets));

        // Lexical-unit panel rows, same order again. These twelve labels are the only ones this
        // method writes.
        numLexUnitsContentLabel.setText(Integer.toString(numLexUnits));
        adjLexUnitsContentLabel.setText(Integer.toString(numAdjectiveLexUnits));
        nounLexUnitsContentLabel.setText(Integer.toString(numNounLexUnits));
        verbLexUnitsContentLabel.setText(Integer.toString(numVerbLexUnits));
    }


    /**
     * The framework's action map registers this method as an action named after the method,
     * closeDialog. initComponents fetches it by that exact string for closeButton, so renaming the
     * method breaks the binding unless that string changes too.
     */
    @Action
    public void closeDialog() {
        // dispose hides the dialog and releases its window resources. Because the dialog is modal,
        // this also lets the caller's pending setVisible(true) return.
        dispose();
    }

    /**
     * Called once, from the constructor. It instantiates every component, applies resource texts
     * and names, builds one GroupLayout per panel and one for the content pane, wires the close
     * action and finally packs the dialog to its preferred size.
     */
    private void initComponents() {

        // Every component is created before any layout is built, because each GroupLayout refers
        // to components from several groups of this list.
        titleLabel = new JLabel();
        generalStatisticsPanel = new JPanel();
        synsetPanel = new JPanel();
        numSynsetsLabel = new JLabel();
        adjSynsetsLabel = new JLabel();
        nounSynsetsLabel = new JLabel();
        verbSynsetsLabel = new JLabel();
        numSynsetsContentLabel = new JLabel();
        adjSynsetsContentLabel = new JLabel();
        nounSynsetsContentLabel = new JLabel();
        verbSynsetsContentLabel = new JLabel();
        lexUnitPanel = new JPanel();
        numLexUnitsLabel = new JLabel();
        adjLexUnitsLabel = new JLabel();
        nounLexUnitsLabel = new JLabel();
        verbLexUnitsLabel = new JLabel();
        numLexUnitsContentLabel = new JLabel();
        adjLexUnitsContentLabel = new JLabel();
        nounLexUnitsContentLabel = new JLabel();
        verbLexUnitsContentLabel = new JLabel();
        lexUnitsPerSynsetContentLabel = new JLabel();
        lexUnitsPerSynsetLabel = new JLabel();
        conRelPanel = new JPanel();
        numConRelsLabel = new JLabel();
        numConRelsContentLabel = new JLabel();
        hyperonymyLabel = new JLabel();
        holonymyLabel = new JLabel();
        entailmentLabel = new JLabel();
        MeronymyLabel = new JLabel();
        associationLabel = new JLabel();
        causationLabel = new JLabel();
        hyperonymyContentLabel = new JLabel();
        holonymyContentLabel = new JLabel();
        meronymyContentLabel = new JLabel();
        entailmentContentLabel = new JLabel();
        associationContentLabel = new JLabel();
        causationContentLabel = new JLabel();
        lexRelPanel = new JPanel();
        numLexRelsLabel = new JLabel();
        numLexRelsContentLabel = new JLabel();
        synonymyLabel = new JLabel();
        antonymyLabel = new JLabel();
        pertonymyLabel = new JLabel();
        arg1Label = new JLabel();
        arg2Label = new JLabel();
        synonymyContentLabel = new JLabel();
        antonymyContentLabel = new JLabel();
        pertonymyContentLabel = new JLabel();
        arg1ContentLabel = new JLabel();
        arg2ContentLabel = new JLabel();
        closeButton = new JButton();
        lexemesPanel = new JPanel();
        verbLexemesLabel = new JLabel();
        nounLexemesLabel = new JLabel();
        numLexemesContentLabel = new JLabel();
        adjLexemesContentLabel = new JLabel();
        numLexemesLabel = new JLabel();
        nounLexemesContentLabel = new JLabel();
        verbLexemesContentLabel = new JLabel();
        adjLexemesLabel = new JLabel();
        readingsPerLexemeLabel = new JLabel();
        readinsPerLexemeContentLabel = new JLabel();

        // Closing through the window frame also disposes the dialog, the same outcome as the
        // closeDialog action.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Resources are resolved for this class through the running EvtaNorEditorApp instance.
        // Each key used below is a component name followed by a property suffix such as .text or
        // .border.title.
        ResourceMap resourceMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getResourceMap(StatisticsDialog2.class);
        setTitle(resourceMap.getString("Form.title"));
        // Form is the prefix of the dialog-level resource keys, as in Form.title above.
        setName("Form");

        // Keeps any existing style bits and adds bold, and raises the size by four points. For
        // example, a plain 12-point default font becomes a 16-point bold font.
        titleLabel.setFont(titleLabel.getFont().deriveFont(titleLabel.getFont().getStyle() | Font.BOLD, titleLabel.getFont().getSize()+4));
        titleLabel.setText(resourceMap.getString("titleLabel.text"));
        titleLabel.setName("titleLabel");

        // The border title comes from resources, like the lexemes panel's, whereas the other four
        // panels use fixed English titles.
        generalStatisticsPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("generalStatisticsPanel.border.title")));
        generalStatisticsPanel.setName("generalStatisticsPanel");

        GroupLayout generalStatisticsPanelLayout = new GroupLayout(generalStatisticsPanel);
        generalStatisticsPanel.setLayout(generalStatisticsPanelLayout);
        // Horizontally this panel is a single flexible gap: minimum 0, preferred 215, unlimited
        // maximum.
        generalStatisticsPanelLayout.setHorizontalGroup(
            generalStatisticsPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 215, Short.MAX_VALUE)
        );
        // Vertically it is likewise one gap: minimum 0, preferred 110, unlimited maximum.
        generalStatisticsPanelLayout.setVerticalGroup(
            generalStatisticsPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 110, Short.MAX_VALUE)
        );

        // This title and those of the lexical-units, conceptual and lexical relations panels are
        // literal strings, so they do not follow the resource bundle.
        synsetPanel.setBorder(BorderFactory.createTitledBorder("Synsets"));
        synsetPanel.setName("synsetPanel");
        // This preferred size is only the panel's own report. The content-pane layout below sets
        // its preferred width to 227 and fixes its height at 138.
        synsetPanel.setPreferredSize(new Dimension(270, 116));

        // Caption labels read their text from the key made of the component name plus .text.
        // setName gives each component that same name.
        numSynsetsLabel.setText(resourceMap.getString("numSynsetsLabel.text"));
        numSynsetsLabel.setName("numSynsetsLabel");

        adjSynsetsLabel.setText(resourceMap.getString("adjSynsetsLabel.text"));
        adjSynsetsLabel.setName("adjSynsetsLabel");

        nounSynsetsLabel.setText(resourceMap.getString("nounSynsetsLabel.text"));
        nounSynsetsLabel.setName("nounSynsetsLabel");

        verbSynsetsLabel.setText(resourceMap.getString("verbSynsetsLabel.text"));
        verbSynsetsLabel.setName("verbSynsetsLabel");

        // Value labels also start with resource text. That text stays visible until
        // refreshStatistics overwrites it with a count.
        numSynsetsContentLabel.setText(resourceMap.getString("numSynsetsContentLabel.text"));
        numSynsetsContentLabel.setName("numSynsetsContentLabel");

        adjSynsetsContentLabel.setText(resourceMap.getString("adjSynsetsContentLabel.text"));
        adjSynsetsContentLabel.setName("adjSynsetsContentLabel");

        nounSynsetsContentLabel.setText(resourceMap.getString("nounSynsetsContentLabel.text"));
        nounSynsetsContentLabel.setName("nounSynsetsContentLabel");

        verbSynsetsContentLabel.setText(resourceMap.getString("verbSynsetsContentLabel.text"));
        verbSynsetsContentLabel.setName("verbSynsetsContentLabel");

        GroupLayout synsetPanelLayout = new GroupLayout(synsetPanel);
        synsetPanel.setLayout(synsetPanelLayout);
        // Two columns: captions aligned on their right edges, then values aligned on their left
        // edges, separated by the look and feel's related gap. The closing container gap prefers
        // 49 pixels but can stretch without limit, so any extra width ends up to the right of the
        // values.
        synsetPanelLayout.setHorizontalGroup(
            synsetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(synsetPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(synsetPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(verbSynsetsLabel)
                    .addComponent(numSynsetsLabel)
                    .addComponent(adjSynsetsLabel)
                    .addComponent(nounSynsetsLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(synsetPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(numSynsetsContentLabel)
                    .addComponent(adjSynsetsContentLabel)
                    .addComponent(nounSynsetsContentLabel)
                    .addComponent(verbSynsetsContentLabel))
                .addContainerGap(49, Short.MAX_VALUE))
        );
        // Each row pairs a caption with its value on a shared baseline, so their text lines up
        // even if heights differ. Rows run total, adjective, noun, verb, and the bottom gap
        // prefers 28 but stretches to take extra height.
        synsetPanelLayout.setVerticalGroup(
            synsetPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(synsetPanelLayout.createSequentialGroup()
                .addGroup(synsetPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(numSynsetsLabel)
                    .addComponent(numSynsetsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(synsetPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(adjSynsetsLabel)
                    .addComponent(adjSynsetsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(synsetPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(nounSynsetsLabel)
                    .addComponent(nounSynsetsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(synsetPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(verbSynsetsLabel)
                    .addComponent(verbSynsetsContentLabel))
                .addContainerGap(28, Short.MAX_VALUE))
        );

        lexUnitPanel.setBorder(BorderFactory.createTitledBorder("Lexical Units"));
        lexUnitPanel.setName("lexUnitPanel");
        // Like the synset panel's preferred size, this one is overridden by the content-pane
        // layout, which fixes the panel at 260 wide and prefers 138 high.
        lexUnitPanel.setPreferredSize(new Dimension(270, 116));

        numLexUnitsLabel.setText(resourceMap.getString("numLexUnitsLabel.text"));
        numLexUnitsLabel.setName("numLexUnitsLabel");

        adjLexUnitsLabel.setText(resourceMap.getString("adjLexUnitsLabel.text"));
        adjLexUnitsLabel.setName("adjLexUnitsLabel");

        nounLexUnitsLabel.setText(resourceMap.getString("nounLexUnitsLabel.text"));
        nounLexUnitsLabel.setName("nounLexUnitsLabel");

        verbLexUnitsLabel.setText(resourceMap.getString("verbLexUnitsLabel.text"));
        verbLexUnitsLabel.setName("verbLexUnitsLabel");

        numLexUnitsContentLabel.setText(resourceMap.getString("numLexUnitsContentLabel.text"));
        numLexUnitsContentLabel.setName("numLexUnitsContentLabel");

        adjLexUnitsContentLabel.setText(resourceMap.getString("adjLexUnitsContentLabel.text"));
        adjLexUnitsContentLabel.setName("adjLexUnitsContentLabel");

        nounLexUnitsContentLabel.setText(resourceMap.getString("nounLexUnitsContentLabel.text"));
        nounLexUnitsContentLabel.setName("nounLexUnitsContentLabel");

        verbLexUnitsContentLabel.setText(resourceMap.getString("verbLexUnitsContentLabel.text"));
        verbLexUnitsContentLabel.setName("verbLexUnitsContentLabel");

        // The lexical-units-per-synset pair forms a fifth row. Both its caption and its value come
        // from resource keys.
        lexUnitsPerSynsetContentLabel.setText(resourceMap.getString("lexUnitsPerSynsetContentLabel.text"));
        lexUnitsPerSynsetContentLabel.setName("lexUnitsPerSynsetContentLabel");

        lexUnitsPerSynsetLabel.setText(resourceMap.getString("lexUnitsPerSynsetLabel.text"));
        lexUnitsPerSynsetLabel.setName("lexUnitsPerSynsetLabel");

        GroupLayout lexUnitPanelLayout = new GroupLayout(lexUnitPanel);
        lexUnitPanel.setLayout(lexUnitPanelLayout);
        // Same two-column scheme as the synset panel, with the fifth pair added to both columns.
        // The right-hand gap prefers 75 and can stretch.
        lexUnitPanelLayout.setHorizontalGroup(
            lexUnitPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lexUnitPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lexUnitPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(verbLexUnitsLabel)
                    .addComponent(nounLexUnitsLabel)
                    .addComponent(numLexUnitsLabel)
                    .addComponent(adjLexUnitsLabel)
                    .addComponent(lexUnitsPerSynsetLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexUnitPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(numLexUnitsContentLabel)
                    .addComponent(adjLexUnitsContentLabel)
                    .addComponent(nounLexUnitsContentLabel)
                    .addComponent(verbLexUnitsContentLabel)
                    .addComponent(lexUnitsPerSynsetContentLabel))
                .addContainerGap(75, Short.MAX_VALUE))
        );
        // Five baseline-aligned rows. In the last row the value is listed before its caption,
        // which has no effect, since order inside a parallel group does not set position. The
        // bottom gap takes the container default.
        lexUnitPanelLayout.setVerticalGroup(
            lexUnitPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lexUnitPanelLayout.createSequentialGroup()
                .addGroup(lexUnitPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(numLexUnitsLabel)
                    .addComponent(numLexUnitsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexUnitPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(adjLexUnitsLabel)
                    .addComponent(adjLexUnitsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexUnitPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(nounLexUnitsLabel)
                    .addComponent(nounLexUnitsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexUnitPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(verbLexUnitsLabel)
                    .addComponent(verbLexUnitsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexUnitPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(lexUnitsPerSynsetContentLabel)
                    .addComponent(lexUnitsPerSynsetLabel))
                .addContainerGap())
        );

        // Holds seven caption and value rows: a total, then hyperonymy, holonymy, meronymy,
        // entailment, association and causation.
        conRelPanel.setBorder(BorderFactory.createTitledBorder("Conceptual Relations"));
        conRelPanel.setName("conRelPanel");

        numConRelsLabel.setText(resourceMap.getString("numConRelsLabel.text"));
        numConRelsLabel.setName("numConRelsLabel");

        numConRelsContentLabel.setText(resourceMap.getString("numConRelsContentLabel.text"));
        numConRelsContentLabel.setName("numConRelsContentLabel");

        hyperonymyLabel.setText(resourceMap.getString("hyperonymyLabel.text"));
        hyperonymyLabel.setName("hyperonymyLabel");

        holonymyLabel.setText(resourceMap.getString("holonymyLabel.text"));
        holonymyLabel.setName("holonymyLabel");

        entailmentLabel.setText(resourceMap.getString("entailmentLabel.text"));
        entailmentLabel.setName("entailmentLabel");

        // The resource key is spelled with a capital M, like the field. The lookup depends on the
        // key string, not on the field name.
        MeronymyLabel.setText(resourceMap.getString("MeronymyLabel.text"));
        MeronymyLabel.setName("MeronymyLabel");

        associationLabel.setText(resourceMap.getString("associationLabel.text"));
        associationLabel.setName("associationLabel");

        causationLabel.setText(resourceMap.getString("causationLabel.text"));
        causationLabel.setName("causationLabel");

        hyperonymyContentLabel.setText(resourceMap.getString("hyperonymyContentLabel.text"));
        hyperonymyContentLabel.setName("hyperonymyContentLabel");

        holonymyContentLabel.setText(resourceMap.getString("holonymyContentLabel.text"));
        holonymyContentLabel.setName("holonymyContentLabel");

        meronymyContentLabel.setText(resourceMap.getString("meronymyContentLabel.text"));
        meronymyContentLabel.setName("meronymyContentLabel");

        entailmentContentLabel.setText(resourceMap.getString("entailmentContentLabel.text"));
        entailmentContentLabel.setName("entailmentContentLabel");

        associationContentLabel.setText(resourceMap.getString("associationContentLabel.text"));
        associationContentLabel.setName("associationContentLabel");

        causationContentLabel.setText(resourceMap.getString("causationContentLabel.text"));
        causationContentLabel.setName("causationContentLabel");

        GroupLayout conRelPanelLayout = new GroupLayout(conRelPanel);
        conRelPanel.setLayout(conRelPanelLayout);
        // The captions column lists its labels in reverse row order, which does not matter
        // horizontally. The right gap uses the default size as preferred, with no maximum.
        conRelPanelLayout.setHorizontalGroup(
            conRelPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(conRelPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(causationLabel)
                    .addComponent(associationLabel)
                    .addComponent(entailmentLabel)
                    .addComponent(MeronymyLabel)
                    .addComponent(holonymyLabel)
                    .addComponent(hyperonymyLabel)
                    .addComponent(numConRelsLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(numConRelsContentLabel)
                    .addComponent(hyperonymyContentLabel)
                    .addComponent(holonymyContentLabel)
                    .addComponent(meronymyContentLabel)
                    .addComponent(entailmentContentLabel)
                    .addComponent(associationContentLabel)
                    .addComponent(causationContentLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Seven rows, in the order given in the vertical group, which sets the on-screen order.
        // The bottom gap prefers 17 and stretches.
        conRelPanelLayout.setVerticalGroup(
            conRelPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(conRelPanelLayout.createSequentialGroup()
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(numConRelsLabel)
                    .addComponent(numConRelsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(hyperonymyLabel)
                    .addComponent(hyperonymyContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(holonymyLabel)
                    .addComponent(holonymyContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(MeronymyLabel)
                    .addComponent(meronymyContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(entailmentLabel)
                    .addComponent(entailmentContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(associationLabel)
                    .addComponent(associationContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(conRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(causationLabel)
                    .addComponent(causationContentLabel))
                .addContainerGap(17, Short.MAX_VALUE))
        );

        // Six rows: a total, then synonymy, antonymy, pertonymy, arg1 and arg2. Captions and
        // values come from keys built from these component names as they stand.
        lexRelPanel.setBorder(BorderFactory.createTitledBorder("Lexical Relations"));
        lexRelPanel.setName("lexRelPanel");

        numLexRelsLabel.setText(resourceMap.getString("numLexRelsLabel.text"));
        numLexRelsLabel.setName("numLexRelsLabel");

        numLexRelsContentLabel.setText(resourceMap.getString("numLexRelsContentLabel.text"));
        numLexRelsContentLabel.setName("numLexRelsContentLabel");

        synonymyLabel.setText(resourceMap.getString("synonymyLabel.text"));
        synonymyLabel.setName("synonymyLabel");

        antonymyLabel.setText(resourceMap.getString("antonymyLabel.text"));
        antonymyLabel.setName("antonymyLabel");

        pertonymyLabel.setText(resourceMap.getString("pertonymyLabel.text"));
        pertonymyLabel.setName("pertonymyLabel");

        arg1Label.setText(resourceMap.getString("arg1Label.text"));
        arg1Label.setName("arg1Label");

        arg2Label.setText(resourceMap.getString("arg2Label.text"));
        arg2Label.setName("arg2Label");

        synonymyContentLabel.setText(resourceMap.getString("synonymyContentLabel.text"));
        synonymyContentLabel.setName("synonymyContentLabel");

        antonymyContentLabel.setText(resourceMap.getString("antonymyContentLabel.text"));
        antonymyContentLabel.setName("antonymyContentLabel");

        pertonymyContentLabel.setText(resourceMap.getString("pertonymyContentLabel.text"));
        pertonymyContentLabel.setName("pertonymyContentLabel");

        arg1ContentLabel.setText(resourceMap.getString("arg1ContentLabel.text"));
        arg1ContentLabel.setName("arg1ContentLabel");

        arg2ContentLabel.setText(resourceMap.getString("arg2ContentLabel.text"));
        arg2ContentLabel.setName("arg2ContentLabel");

        GroupLayout lexRelPanelLayout = new GroupLayout(lexRelPanel);
        lexRelPanel.setLayout(lexRelPanelLayout);
        // Same two-column arrangement as the other panels. The right gap prefers 85.
        lexRelPanelLayout.setHorizontalGroup(
            lexRelPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lexRelPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lexRelPanelLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(arg2Label)
                    .addComponent(arg1Label)
                    .addComponent(pertonymyLabel)
                    .addComponent(antonymyLabel)
                    .addComponent(synonymyLabel)
                    .addComponent(numLexRelsLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexRelPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(numLexRelsContentLabel)
                    .addComponent(synonymyContentLabel)
                    .addComponent(antonymyContentLabel)
                    .addComponent(pertonymyContentLabel)
                    .addComponent(arg1ContentLabel)
                    .addComponent(arg2ContentLabel))
                .addContainerGap(85, Short.MAX_VALUE))
        );
        // Rows from top to bottom: total, synonymy, antonymy, pertonymy, arg1, arg2. The bottom
        // gap prefers 39 and can stretch.
        lexRelPanelLayout.setVerticalGroup(
            lexRelPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lexRelPanelLayout.createSequentialGroup()
                .addGroup(lexRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(numLexRelsLabel)
                    .addComponent(numLexRelsContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(synonymyLabel)
                    .addComponent(synonymyContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(antonymyLabel)
                    .addComponent(antonymyContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(pertonymyLabel)
                    .addComponent(pertonymyContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(arg1Label)
                    .addComponent(arg1ContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexRelPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(arg2Label)
                    .addComponent(arg2ContentLabel))
                .addContainerGap(39, Short.MAX_VALUE))
        );

        // Builds the map of @Action methods bound to this dialog instance, so the closeDialog
        // action calls closeDialog on this object.
        ActionMap actionMap = Application.getInstance(EvtaNorEditorApp.class).getContext().getActionMap(StatisticsDialog2.class, this);
        // Attaching the action makes the button call closeDialog when pressed, and also copies the
        // action's properties, including its name, onto the button.
        closeButton.setAction(actionMap.get("closeDialog"));
        // Comes after setAction, because setAction sets the button text from the action. Setting
        // it here makes the resource text the one the button shows.
        closeButton.setText(resourceMap.getString("closeButton.text"));
        closeButton.setName("closeButton");

        lexemesPanel.setBorder(BorderFactory.createTitledBorder(resourceMap.getString("lexemesPanel.border.title")));
        lexemesPanel.setName("lexemesPanel");

        // The creation and setup order of these labels is irrelevant. Only the vertical group of
        // the layout below decides which row each one occupies.
        verbLexemesLabel.setText(resourceMap.getString("verbLexemesLabel.text"));
        verbLexemesLabel.setName("verbLexemesLabel");

        nounLexemesLabel.setText(resourceMap.getString("nounLexemesLabel.text"));
        nounLexemesLabel.setName("nounLexemesLabel");

        numLexemesContentLabel.setText(resourceMap.getString("numLexemesContentLabel.text"));
        numLexemesContentLabel.setName("numLexemesContentLabel");

        adjLexemesContentLabel.setText(resourceMap.getString("adjLexemesContentLabel.text"));
        adjLexemesContentLabel.setName("adjLexemesContentLabel");

        numLexemesLabel.setText(resourceMap.getString("numLexemesLabel.text"));
        numLexemesLabel.setName("numLexemesLabel");

        nounLexemesContentLabel.setText(resourceMap.getString("nounLexemesContentLabel.text"));
        nounLexemesContentLabel.setName("nounLexemesContentLabel");

        verbLexemesContentLabel.setText(resourceMap.getString("verbLexemesContentLabel.text"));
        verbLexemesContentLabel.setName("verbLexemesContentLabel");

        adjLexemesLabel.setText(resourceMap.getString("adjLexemesLabel.text"));
        adjLexemesLabel.setName("adjLexemesLabel");

        readingsPerLexemeLabel.setText(resourceMap.getString("readingsPerLexemeLabel.text"));
        readingsPerLexemeLabel.setName("readingsPerLexemeLabel");

        readinsPerLexemeContentLabel.setText(resourceMap.getString("readinsPerLexemeContentLabel.text"));
        readinsPerLexemeContentLabel.setName("readinsPerLexemeContentLabel");

        GroupLayout lexemesPanelLayout = new GroupLayout(lexemesPanel);
        lexemesPanel.setLayout(lexemesPanelLayout);
        // Captions sit in a leading-aligned group, but each is added with Alignment.TRAILING,
        // which right-aligns them just as the trailing groups of the other panels do. The right
        // gap prefers 71.
        lexemesPanelLayout.setHorizontalGroup(
            lexemesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lexemesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(lexemesPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(numLexemesLabel, Alignment.TRAILING)
                    .addComponent(verbLexemesLabel, Alignment.TRAILING)
                    .addComponent(nounLexemesLabel, Alignment.TRAILING)
                    .addComponent(adjLexemesLabel, Alignment.TRAILING)
                    .addComponent(readingsPerLexemeLabel, Alignment.TRAILING))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexemesPanelLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(verbLexemesContentLabel)
                    .addComponent(nounLexemesContentLabel)
                    .addComponent(adjLexemesContentLabel)
                    .addComponent(numLexemesContentLabel)
                    .addComponent(readinsPerLexemeContentLabel))
                .addContainerGap(71, Short.MAX_VALUE))
        );
        // Rows from top to bottom: total, adjective, noun, verb, readings per lexeme. This matches
        // the order refreshStatistics uses for the first four.
        lexemesPanelLayout.setVerticalGroup(
            lexemesPanelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(lexemesPanelLayout.createSequentialGroup()
                .addGroup(lexemesPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(numLexemesLabel)
                    .addComponent(numLexemesContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexemesPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(adjLexemesLabel)
                    .addComponent(adjLexemesContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexemesPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(nounLexemesLabel)
                    .addComponent(nounLexemesContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexemesPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(verbLexemesLabel)
                    .addComponent(verbLexemesContentLabel))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(lexemesPanelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(readingsPerLexemeLabel)
                    .addComponent(readinsPerLexemeContentLabel))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Lays the six panels out in three rows of pairs under the title: general statistics
        // beside lexemes, synsets beside lexical units, and conceptual beside lexical relations.
        // The close button sits beneath them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The left column (synsets, general, conceptual relations) can grow. The right column is a
        // parallel group created with resizable set to false, so its width is fixed at the widest
        // preferred width among its panels, at least 260 from lexUnitPanel. Any extra dialog width
        // therefore goes to the left column. The close button shares a trailing group with the
        // panel pair, which puts it at their right edge. The title is indented by a fixed 14-pixel
        // gap instead of the container gap.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(closeButton)
                            .addGroup(Alignment.LEADING, layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                    .addComponent(synsetPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 227, Short.MAX_VALUE)
                                    .addComponent(generalStatisticsPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(conRelPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                                    .addComponent(lexRelPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lexemesPanel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(lexUnitPanel, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(14, 14, 14)
                        .addComponent(titleLabel)))
                .addContainerGap())
        );
        // synsetPanel is held at exactly 138 high, because its minimum and maximum both take the
        // preferred size. lexUnitPanel prefers 138 but may grow, so extra height in that row goes
        // only to the lexical-units side. In the top row, generalStatisticsPanel stays at its
        // preferred height while lexemesPanel can stretch.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(titleLabel)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lexemesPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(generalStatisticsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(lexUnitPanel, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                    .addComponent(synsetPanel, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(conRelPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(lexRelPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(closeButton)
                .addContainerGap())
        );

        // Sizes the dialog to the layout's preferred dimensions. It comes last so that all
        // components, texts and layouts are in place when those sizes are computed.
        pack();
    }


    /**
     * Every component field is assigned only in initComponents. refreshStatistics writes twelve of
     * these labels, the value labels of the lexeme, synset and lexical-unit panels.
     */
    private JLabel MeronymyLabel;
    private JLabel adjLexUnitsContentLabel;
    private JLabel adjLexUnitsLabel;
    private JLabel adjLexemesContentLabel;
    private JLabel adjLexemesLabel;
    private JLabel adjSynsetsContentLabel;
    private JLabel adjSynsetsLabel;
    private JLabel antonymyContentLabel;
    private JLabel antonymyLabel;
    private JLabel arg1ContentLabel;
    private JLabel arg1Label;
    private JLabel arg2ContentLabel;
    private JLabel arg2Label;
    private JLabel associationContentLabel;
    private JLabel associationLabel;
    private JLabel causationContentLabel;
    private JLabel causationLabel;
    /**
     * Besides running closeDialog, this is the root pane's default button, set in the constructor
     * once initComponents has created it.
     */
    private JButton closeButton;
    private JPanel conRelPanel;
    private JLabel entailmentContentLabel;
    private JLabel entailmentLabel;
    private JPanel generalStatisticsPanel;
    private JLabel holonymyContentLabel;
    private JLabel holonymyLabel;
    private JLabel hyperonymyContentLabel;
    private JLabel hyperonymyLabel;
    private JPanel lexRelPanel;
    private JPanel lexUnitPanel;
    private JLabel lexUnitsPerSynsetContentLabel;
    private JLabel lexUnitsPerSynsetLabel;
    /**
     * Placed in the top right cell of the content-pane layout, in the same row as
     * generalStatisticsPanel.
     */
    private JPanel lexemesPanel;
    private JLabel meronymyContentLabel;
    private JLabel nounLexUnitsContentLabel;
    private JLabel nounLexUnitsLabel;
    private JLabel nounLexemesContentLabel;
    private JLabel nounLexemesLabel;
    private JLabel nounSynsetsContentLabel;
    private JLabel nounSynsetsLabel;
    private JLabel numConRelsContentLabel;
    private JLabel numConRelsLabel;
    private JLabel numLexRelsContentLabel;
    private JLabel numLexRelsLabel;
    private JLabel numLexUnitsContentLabel;
    private JLabel numLexUnitsLabel;
    private JLabel numLexemesContentLabel;
    private JLabel numLexemesLabel;
    private JLabel numSynsetsContentLabel;
    private JLabel numSynsetsLabel;
    private JLabel pertonymyContentLabel;
    private JLabel pertonymyLabel;
    private JLabel readingsPerLexemeLabel;
    private JLabel readinsPerLexemeContentLabel;
    private JLabel synonymyContentLabel;
    private JLabel synonymyLabel;
    private JPanel synsetPanel;
    /**
     * Sits directly in the content pane above the panels, in the enlarged bold font derived in
     * initComponents.
     */
    private JLabel titleLabel;
    private JLabel verbLexUnitsContentLabel;
    private JLabel verbLexUnitsLabel;
    private JLabel verbLexemesContentLabel;
    private JLabel verbLexemesLabel;
    private JLabel verbSynsetsContentLabel;
    private JLabel verbSynsetsLabel;

}
