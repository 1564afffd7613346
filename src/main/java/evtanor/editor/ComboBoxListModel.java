package evtanor.editor;

import java.util.List;

import javax.swing.DefaultComboBoxModel;

/**
 * A combo box model holding the strings of a list. The first string is selected
 * when the model is built.
 */
public class ComboBoxListModel extends DefaultComboBoxModel<String> {

    public ComboBoxListModel(List<String> list) {
        super(list.toArray(new String[0]));
    }
}
