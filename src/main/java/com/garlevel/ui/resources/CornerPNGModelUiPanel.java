/*
 * Shows and edits one CornerPNGModel as three rows. The first row holds the id and the left-top
 * and top image ids. The second holds the left image id, the color in hex and the base image id.
 * The third holds the Remove and Load buttons. Fields are filled from the model when the panel is
 * built and again on every validate. Load copies the fields into the model and rebuilds its box.
 * Remove takes the model out of the shared holder and the panel out of its parent.
 */
package com.garlevel.ui.resources;

import com.garlevel.ui.model.CornerPNGModel;
import com.garlevel.ui.model.CornerPNGModelHolder;
import com.garlevel.ui.util.Util;

import javax.swing.JOptionPane;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class CornerPNGModelUiPanel extends JPanel {

	private CornerPNGModel model;
	private JButton jButton1;
	private JButton jButton2;
	private JLabel pngBoxIdLabel;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel5;
	private JLabel jLabel6;
	private JPanel jPanel1;
	private JPanel jPanel2;
	private JPanel jPanel3;
	private JTextField jTextField1;
	private JTextField jTextField2;
	private JTextField jTextField3;
	private JTextField jTextField4;
	private JTextField jTextField5;
	
	
	
	public CornerPNGModelUiPanel(CornerPNGModel model){
		this.model=model;
		// Components must be created before fillValuesFromModel, which writes into them.
		initComponents();
		fillValuesFromModel();
	}
	
	@Override
	public void validate() {
		super.validate();
		// Every layout validation rewrites all fields from the model, so text typed but not yet
		// applied with Load is replaced by the model's current values.
		fillValuesFromModel();
	}

	private void fillValuesFromModel(){
		// The id label has no setter path back to the model; it only displays the id.
		pngBoxIdLabel.setText(model.getId()+"  ");
		
		jTextField1.setText(model.getLeftTopIndex()+"");
		jTextField2.setText(model.getTopIndex()+"");
		jTextField3.setText(model.getLeftIndex()+"");
		// Load parses this field back as base 16, so the displayed form must round-trip through
		// Long.parseLong with radix 16.
		jTextField4.setText(Util.getHexString(model.getColor()));
		jTextField5.setText(model.getBaseIndex()+"");
	}
	
	
	   private void initComponents() {

	        jPanel1 = new javax.swing.JPanel();
	        jLabel1 = new javax.swing.JLabel();
	        pngBoxIdLabel = new javax.swing.JLabel();
	        jLabel3 = new javax.swing.JLabel();
	        jTextField1 = new javax.swing.JTextField();
	        jLabel2 = new javax.swing.JLabel();
	        jTextField2 = new javax.swing.JTextField();
	        jPanel3 = new javax.swing.JPanel();
	        jLabel4 = new javax.swing.JLabel();
	        jTextField3 = new javax.swing.JTextField();
	        jLabel5 = new javax.swing.JLabel();
	        jTextField4 = new javax.swing.JTextField();
	        jLabel6 = new javax.swing.JLabel();
	        jTextField5 = new javax.swing.JTextField();
	        jPanel2 = new javax.swing.JPanel();
	        jButton1 = new javax.swing.JButton();
	        jButton2 = new javax.swing.JButton();
	

	        setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
	        // Three rows with column count 0 means the columns follow from the component count;
	        // the three sub-panels added below stack one per row.
	        setLayout(new java.awt.GridLayout(3, 0));

	        // One row of six cells holds three label and field pairs.
	        jPanel1.setLayout(new java.awt.GridLayout(1, 6));

	        jLabel1.setBackground(new java.awt.Color(153, 255, 153));
	        jLabel1.setText("ID:");
	        jLabel1.setOpaque(true);
	        jPanel1.add(jLabel1);

	        pngBoxIdLabel.setBackground(java.awt.Color.WHITE);
	        // The "Invalid" text and the default field values below are overwritten by
	        // fillValuesFromModel right after construction.
	        pngBoxIdLabel.setText("Invalid");
	        pngBoxIdLabel.setOpaque(true);
	        jPanel1.add(pngBoxIdLabel);

	        jLabel3.setBackground(new java.awt.Color(153, 255, 153));
	        jLabel3.setText("LeftTop Image");
	        jLabel3.setOpaque(true);
	        jPanel1.add(jLabel3);

	        jTextField1.setText("0");
	        jPanel1.add(jTextField1);

	        jLabel2.setBackground(new java.awt.Color(153, 255, 153));
	        jLabel2.setText("Top Image");
	        jLabel2.setOpaque(true);
	        jPanel1.add(jLabel2);

	        jTextField2.setText("0");
	        jPanel1.add(jTextField2);

	        add(jPanel1);

	        jPanel3.setLayout(new java.awt.GridLayout(1, 6));

	        jLabel4.setBackground(new java.awt.Color(153, 255, 153));
	        jLabel4.setText("Left Image");
	        jLabel4.setOpaque(true);
	        jPanel3.add(jLabel4);
	        // The left image field gets no initial text here and relies on fillValuesFromModel.
	        jPanel3.add(jTextField3);

	        jLabel5.setBackground(new java.awt.Color(153, 255, 153));
	        jLabel5.setText("Color");
	        jLabel5.setOpaque(true);
	        jPanel3.add(jLabel5);

	        jTextField4.setText("ff00ff");
	        jPanel3.add(jTextField4);
	        
	        jLabel6.setBackground(new java.awt.Color(153, 255, 153));
	        jLabel6.setText("Base Image");
	        jLabel6.setOpaque(true);
	        jPanel3.add(jLabel6);
	        
	        jTextField5.setText("-1");
	        jPanel3.add(jTextField5);

	        add(jPanel3);

	        java.awt.FlowLayout flowLayout1 = new java.awt.FlowLayout(java.awt.FlowLayout.LEFT);
	        // Buttons sit in a left-aligned row aligned on their text baselines.
	        flowLayout1.setAlignOnBaseline(true);
	        jPanel2.setLayout(flowLayout1);

	        jButton1.setText("Remove");
	        jButton1.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
	                jButton1ActionPerformed(evt);
	            }
	        });
	        jPanel2.add(jButton1);

	        jButton2.setText("Load");
	        jButton2.addActionListener(new java.awt.event.ActionListener() {
	            public void actionPerformed(java.awt.event.ActionEvent evt) {
	                jButton2ActionPerformed(evt);
	            }
	        });
	        jPanel2.add(jButton2);
	       
	        add(jPanel2);

	    }
	   
	   

	    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
	       // CornerPNGModel does not override equals, so removal is by identity; the parent is
	       // then cast to JPanel for Util.removeControl.
	       CornerPNGModelHolder.getPNGBoxHolder().getList().remove(model);
	       Util.removeControl((JPanel) getParent(), this);
	    }

	    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {

	    	try {
	    		// Setters run in order and each changes the model at once; if a later field fails
	    		// to parse, the earlier values are already stored and load is never called.
	    		model.setLeftTopIndex(Util.getIntValue(jTextField1));
	    		model.setTopIndex(Util.getIntValue(jTextField2));
	    		model.setLeftIndex(Util.getIntValue(jTextField3));
	    		// Parsing as long and then casting lets full 8-digit hex values fit, e.g.
	    		// "ffff00ff" parses to 4294902015 and becomes -65281 as an int, where
	    		// Integer.parseInt would throw.
	    		model.setColor((int)Long.parseLong(jTextField4.getText().trim() , 16 ));
		    	model.setBaseIndex(Util.getIntValue(jTextField5));
				model.load();
				// load catches its own exceptions and only clears valid, so this check reports
				// load failures; the catch below reports parse errors from the fields.
				if(model.isValid() == false)
	    			JOptionPane.showMessageDialog(this, "Error while loading png box");
			} catch (Exception e) {
				JOptionPane.showMessageDialog(this, "Error while loading png box");
			}
	    }
	
}
