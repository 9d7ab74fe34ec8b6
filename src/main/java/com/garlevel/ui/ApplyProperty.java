/*
 * A small window where the user lists control ids and applies the editor panel's copied common
 * properties to those controls of the container being edited. The Apply button runs apply(), which
 * checks in turn that properties were copied, that the text is not empty and that the validator
 * accepts it, parses the ids, resolves them to controls and copies the properties into each. It
 * then tells FrameEditingHandler that controls changed and repaints the editor panel.
 */
package com.garlevel.ui;

import com.garlevel.miniframework.Control;
import com.garlevel.ui.model.CommanProperties;
import com.garlevel.ui.util.UIValidator;
import com.garlevel.ui.util.Util;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Applies the common properties copied with "Copy Commanproperties" to the controls whose ids are
 * listed, e.g. {1,2,3}.
 */
public class ApplyProperty extends JFrame {

	private JTextField idsField = new JTextField(20);
	private UIValidator validator = new UIValidator();

	public ApplyProperty() {
		setTitle("Apply Property");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.setBorder(BorderFactory.createTitledBorder("Apply copied common properties"));
		panel.add(new JLabel("Control Ids:"), BorderLayout.WEST);
		panel.add(idsField, BorderLayout.CENTER);
		JButton apply = new JButton("Apply");
		apply.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				apply();
			}
		});
		panel.add(apply, BorderLayout.SOUTH);
		getContentPane().add(panel);
		// Registers the field with the validator as an int array named Control Ids; the check
		// itself runs only when apply() calls uiValidation().
		validator.addUnit(idsField, UIValidator.TYPE_INT_ARRAY, "Control Ids");
		pack();
	}

	/**
	 * Every id is looked up before any control is changed, so a wrong id changes nothing.
	 */
	private void apply() {
		// The copied properties live on the editor panel; null means nothing has been copied yet,
		// which the message below reports.
		CommanProperties properties = MenuCreatorMain.getInstance().getEditorPanel().commanProperties;
		if (properties == null) {
			JOptionPane.showMessageDialog(this, "Copy the property first");
			return;
		}
		// The validator lets empty text pass, which names no control.
		if (idsField.getText().trim().length() == 0) {
			JOptionPane.showMessageDialog(this, "Value of Control Ids is not valid.");
			return;
		}
		if (!validator.uiValidation()) {
			return;
		}
		int[] ids;
		try {
			// If parsing still fails after validation, the window stays open and nothing changes.
			ids = Util.getSingleDimentionArray(idsField.getText());
		} catch (Exception e) {
			return;
		}
		Control[] controls = new Control[ids.length];
		for (int i = 0; i < ids.length; i++) {
			// With no container being edited, every lookup gives null, so the first id is reported
			// as missing.
			controls[i] = FrameEditingHandler.getInstance().getEditingContainer() == null ? null
					: com.garlevel.miniframework.Util.findControl(FrameEditingHandler.getInstance().getEditingContainer(), ids[i]);
			if (controls[i] == null) {
				JOptionPane.showMessageDialog(this, "No control with id " + ids[i] + ".");
				return;
			}
		}
		for (int i = 0; i < controls.length; i++) {
			controls[i].copyToControl(properties);
		}
		FrameEditingHandler.getInstance().someControlUpdated();
		MenuCreatorMain.getInstance().getEditorPanel().repaint();
	}
}
