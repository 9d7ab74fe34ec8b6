/*
 * Runs the main window of a menu editor: a split pane with the editing surface on the left and, on
 * the right, a navigator tree plus panels for the selected control's layout, relative position,
 * common properties, type-specific properties and start, steady and end animations. The edited
 * root container and the current selection live in FrameEditingHandler. The set... methods and
 * fillControlPropertiesToTable push a control into the panels, and each Update button calls an
 * update... method to write panel values back, then callShowNotify and repaint. Combo indices, the
 * int constants and the panel arrays share one numbering.
 */
package com.garlevel.ui;

import com.garlevel.miniframework.Container;
import com.garlevel.miniframework.Control;
import com.garlevel.miniframework.Layout;
import com.garlevel.miniframework.animation.EndAnimation;
import com.garlevel.miniframework.animation.EndAnimationLinearMoveOut;
import com.garlevel.miniframework.animation.StartAnimZoomOut;
import com.garlevel.miniframework.animation.StartAnimation;
import com.garlevel.miniframework.animation.StartAnimationLinearMoveIn;
import com.garlevel.miniframework.animation.SteadyAnimation;
import com.garlevel.miniframework.animation.SteadyFloatAnimation;
import com.garlevel.miniframework.controls.CustomControl;
import com.garlevel.miniframework.controls.GradualUpdate;
import com.garlevel.miniframework.controls.ImageControl;
import com.garlevel.miniframework.controls.MultilineTextControl;
import com.garlevel.miniframework.controls.ProgressBar;
import com.garlevel.miniframework.controls.TabControl;
import com.garlevel.miniframework.controls.TabPane;
import com.garlevel.miniframework.controls.TextControl;
import com.garlevel.miniframework.controls.ToggleIconControl;
import com.garlevel.miniframework.layout.GridArrangerLayout;
import com.garlevel.miniframework.layout.GridLayout;
import com.garlevel.miniframework.layout.LinearLayout;
import com.garlevel.miniframework.layout.PropotionLayout;
import com.garlevel.miniframework.layout.RelativeLayout;
import com.garlevel.ui.animations.AnimStartZoomOutPanel;
import com.garlevel.ui.animations.AnimationEndLinearMoveOut;
import com.garlevel.ui.animations.AnimationNothing;
import com.garlevel.ui.animations.AnimationPanel;
import com.garlevel.ui.animations.AnimationStartLinearMoveIn;
import com.garlevel.ui.animations.AnimationSteadyFloat;
import com.garlevel.ui.controller.SystemController;
import com.garlevel.ui.controlspecific.ContainerSpecific;
import com.garlevel.ui.controlspecific.ControlSpecifcPanel;
import com.garlevel.ui.controlspecific.CustomControlSpecific;
import com.garlevel.ui.controlspecific.GradualUpdateControlSpecific;
import com.garlevel.ui.controlspecific.IconControlSpecific;
import com.garlevel.ui.controlspecific.MultilineControlSpecific;
import com.garlevel.ui.controlspecific.NoSpecifcProperty;
import com.garlevel.ui.controlspecific.ProgressBarSpecific;
import com.garlevel.ui.controlspecific.TabControlControlSpecific;
import com.garlevel.ui.controlspecific.TabPaneControlSpecific;
import com.garlevel.ui.controlspecific.TextControlSpecific;
import com.garlevel.ui.controlspecific.ToggleControlSpecific;
import com.garlevel.ui.custom.CustomTableEditor;
import com.garlevel.ui.custom.NavigatorActionHandler;
import com.garlevel.ui.layout.LayoutPanel;
import com.garlevel.ui.layout.LayoutPanelGridArranger;
import com.garlevel.ui.layout.LayoutPanelGridLayout;
import com.garlevel.ui.layout.LayoutPanelLinearLayout;
import com.garlevel.ui.layout.LayoutPanelNoItemSelected;
import com.garlevel.ui.layout.LayoutPanelParentDecide;
import com.garlevel.ui.layout.LayoutPanelPropotionLayout;
import com.garlevel.ui.layout.LayoutPanelRelativeLayout;
import com.garlevel.ui.model.CornerPNGModel;
import com.garlevel.ui.model.CornerPNGModelHolder;
import com.garlevel.ui.model.ImageModel;
import com.garlevel.ui.model.ImageModelHolder;
import com.garlevel.ui.util.Util;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The constructor stores the new frame in the static instance field, which getInstance returns; a
 * global key dispatcher is registered at the same time.
 */
public class MenuCreatorMain extends JFrame {
	
	/**
	 * Layout ids double as indices into layoutPanels and as positions in layoutOptionsCombo, whose
	 * items are listed in this same order; TOTAL_LAYOUT sizes the array.
	 */
	public static final int LAYOUT_PROPOTION_BASED = 0;
	public static final int LAYOUT_LET_PARENT_DECIDE = 1;
	public static final int LAYOUT_LINEAR = 2;
	public static final int LAYOUT_GRID = 3;
	public static final int LAYOUT_GRID_ARRANGER = 4;
	/**
	 * Marks that no layout has been picked yet; selectLayout then shows the no-item panel instead
	 * of indexing layoutPanels with -1.
	 */
	public static final int LAYOUT_INVALID = -1;
	public static final int TOTAL_LAYOUT = 5;
	/**
	 * Index of the layout editor on display; it starts invalid and is replaced by the combo's
	 * selected index on every item event.
	 */
	private int currentLayout = LAYOUT_INVALID;
	private JPanel[] layoutPanels;
	private JPanel invalidLayout;
	private CustomTableEditor customEditor;
	private EditorPanel editorPanel;
	/**
	 * Assigned in the constructor after the components and the resource editor exist; getInstance
	 * returns null until then.
	 */
	private static MenuCreatorMain instance;
	/**
	 * Tree root labeled with a plain string; refreshNavigator keeps at most one child under it,
	 * wrapping the editing container, and every deeper node wraps a Control.
	 */
	DefaultMutableTreeNode root;
	JTree tree;

	
	
	/**
	 * Indexed by NO_ANIMATION and STEADY_FLOAT_ANIMATION, matching the item order of the steady
	 * combo box; TOTAL_STEADY_ANIMATIONS sizes it.
	 */
	private AnimationPanel[] steadyAnimationPanels;
	public static final int NO_ANIMATION = 0;
	public static final int STEADY_FLOAT_ANIMATION = 1;
	public static final int TOTAL_STEADY_ANIMATIONS = 2;
	private int currentSteadyAnimation = NO_ANIMATION;
	
	
	/**
	 * Start animation ids reuse NO_ANIMATION as index 0, so this array and the start combo share
	 * positions 0 to 2.
	 */
	private AnimationPanel[] startAnimationPanels;
	public static final int  START_LINEAR_MOVE_IN_ANIMATION= 1;
	public static final int START_ZOOM_OUT_ANIMATION = 2;
	public static final int TOTAL_START_ANIMATIONS = 3;
	private int currentStartAnimation = NO_ANIMATION;

	
	/**
	 * End animation ids also start at NO_ANIMATION, giving positions 0 and 1 in this array and in
	 * the end combo.
	 */
	private AnimationPanel[] endAnimationPanels;
	public static final int END_LINEAR_MOVE_OUT_ANIMATION = 1;
	public static final int TOTAL_END_ANIMATIONS = 2;
	private int currentEndAnimation = NO_ANIMATION;
	
	/**
	 * Control type ids index specificPanels; getControlTypeId maps a control to one of them and
	 * TOTAL_CONTROLS sizes the array.
	 */
	public static final int NO_CONTROL_TYPE = 0;
	public static final int CONTAINER_TYPE = 1;
	public static final int TEXT_CONTROL_TYPE = 2;
	public static final int ICON_CONTROL_TYPE = 3;
	public static final int CUSTOM_CONTROL_TYPE = 4;
	public static final int MULTILINE_CONTROL_TYPE = 5;
	public static final int TOGGLE_IMAGE_CONTROL_TYPE = 6;
	public static final int POGRESS_CONTROL_TYPE = 7;
	public static final int GRADUAL_UPDATE_CONTROL_TYPE = 8;
	public static final int TABPANE_CONTROL_TYPE = 9;
	public static final int TAB_CONTROL_TYPE = 10;
	public static final int TOTAL_CONTROLS = 11;
	
	
	
	/**
	 * One editor per control type, filled in the constructor; at most one of them sits in
	 * controlSpecificBack at a time.
	 */
	private ControlSpecifcPanel[] specificPanels= new ControlSpecifcPanel[TOTAL_CONTROLS];
	
	public final static int MENU_CREATOR_VERSION = 4;
	PreviewFrame previewFrame;
	/**
	 * A single relative-location editor reused for every selected control; updateRelativeLocation
	 * reloads it on each selection or combo change.
	 */
	LayoutPanelRelativeLayout relativeLocationPanel = new LayoutPanelRelativeLayout();
	ResourceEditor resourceEditor ;
	/**
	 * Path taken from the first command-line argument; stored statically so the start-up Runnable
	 * in main can open it once the frame exists.
	 */
	private static String openPath;

	/**
	 * Order matters: initComponents creates the Swing fields every later step touches, and each
	 * panel array is filled before the select... call that reads it.
	 */
	public MenuCreatorMain() {
		initComponents();
		KeyboardFocusManager manager = KeyboardFocusManager
				.getCurrentKeyboardFocusManager();
		// Puts KeyDispatcher on the current focus manager so it sees key events from every window
		// of the application before normal dispatch.
		manager.addKeyEventDispatcher(new KeyDispatcher());
		initNevigator();
		resourceEditor = new ResourceEditor();
		// From this point getInstance returns this frame.
		instance = this;
		// Must come after initComponents, because the editor it builds is applied to the
		// commanProperty table created there.
		prepreGeneralUiTable();
		resourceEditor.setVisible(true);
		layoutPanels = new JPanel[TOTAL_LAYOUT];
		layoutPanels[LAYOUT_PROPOTION_BASED] = new LayoutPanelPropotionLayout();
		layoutPanels[LAYOUT_LET_PARENT_DECIDE] = new LayoutPanelParentDecide();
		layoutPanels[LAYOUT_LINEAR] = new LayoutPanelLinearLayout();
		layoutPanels[LAYOUT_GRID] = new LayoutPanelGridLayout();
		layoutPanels[LAYOUT_GRID_ARRANGER] = new LayoutPanelGridArranger();
		invalidLayout = new LayoutPanelNoItemSelected();
		editorPanel = new EditorPanel();
		editorBackPanel.add(editorPanel);
		// currentLayout is still LAYOUT_INVALID here, so this shows the no-item panel and skips
		// the default-filling logic when nothing is selected.
		selectLayout();
		
		
		steadyAnimationPanels = new AnimationPanel[TOTAL_STEADY_ANIMATIONS];
		steadyAnimationPanels[NO_ANIMATION] = new AnimationNothing();
		steadyAnimationPanels[STEADY_FLOAT_ANIMATION] = new AnimationSteadyFloat();
		// With the default NO_ANIMATION choice this shows the empty panel; the start and end calls
		// below do the same for their sections.
		selectSteadyAnimation();
		
		startAnimationPanels = new AnimationPanel[TOTAL_START_ANIMATIONS];
		startAnimationPanels[NO_ANIMATION] = new AnimationNothing();
		startAnimationPanels[START_LINEAR_MOVE_IN_ANIMATION] = new AnimationStartLinearMoveIn();
		startAnimationPanels[START_ZOOM_OUT_ANIMATION] = new AnimStartZoomOutPanel();
		selectStartAnimation();
		
		endAnimationPanels = new AnimationPanel[TOTAL_END_ANIMATIONS];
		endAnimationPanels[NO_ANIMATION] = new AnimationNothing();
		endAnimationPanels[END_LINEAR_MOVE_OUT_ANIMATION] = new AnimationEndLinearMoveOut();
		selectEndAnimation();
		
		// Each slot is set at its type constant's index; getControlTypeId results index straight
		// into this array, so every id below TOTAL_CONTROLS needs a panel.
		specificPanels[NO_CONTROL_TYPE] = new NoSpecifcProperty();
		specificPanels[CONTAINER_TYPE] = new ContainerSpecific();
		specificPanels[TEXT_CONTROL_TYPE] = new TextControlSpecific();
		specificPanels[ICON_CONTROL_TYPE] = new IconControlSpecific();
		specificPanels[CUSTOM_CONTROL_TYPE] = new CustomControlSpecific();
		specificPanels[MULTILINE_CONTROL_TYPE] = new MultilineControlSpecific();
		specificPanels[TOGGLE_IMAGE_CONTROL_TYPE] = new ToggleControlSpecific();
		specificPanels[POGRESS_CONTROL_TYPE] = new ProgressBarSpecific();
		specificPanels[GRADUAL_UPDATE_CONTROL_TYPE ] = new GradualUpdateControlSpecific();
		specificPanels[TABPANE_CONTROL_TYPE ] = new TabPaneControlSpecific();
		specificPanels[TAB_CONTROL_TYPE ] = new TabControlControlSpecific();
		
		// No control is selected yet, so the type-less panel is shown first;
		// fillControlPropertiesToTable swaps it later.
		controlSpecificBack.add(specificPanels[NO_CONTROL_TYPE]);
		jPanel2.revalidate();
		
		// Pauses the current thread for 100 ms; any exception from the pause, including an
		// interrupt, is swallowed, and the width is then printed to standard output.
		try{
		Thread.yield();
		Thread.sleep(100);
		}catch(Exception e){
			
		}
		System.out.println("jPanel2.getWidth():"+ jPanel2.getWidth());
		// Places the divider 400 pixels from the left edge, giving the editing surface that width.
		jSplitPane1.setDividerLocation(400);
	}
	
	/**
	 * Creates the navigator tree over root, places it in the first of the three stacked sections
	 * of the left column, and hands mouse input on it to NavigatorActionHandler.
	 */
	private void initNevigator(){
		root = new DefaultMutableTreeNode("Menu Creator");
		tree = new JTree(root);
		// Not focusable, so clicking the tree does not take keyboard focus from the rest of the
		// frame.
		tree.setFocusable(false);
		jScrollPane6.setViewportView(tree);
		tree.addMouseListener(new NavigatorActionHandler(tree, root));
		// Single selection keeps getLastSelectedPathComponent pointing at one node, which the
		// control-property Update button marks as changed.
		tree.getSelectionModel().setSelectionMode(
				TreeSelectionModel.SINGLE_TREE_SELECTION);
	}
	
	public EditorPanel getEditorPanel() {
		return editorPanel;
	}

	/**
	 * Starts from root's first child, the node wrapping the editing container; with an empty tree
	 * nothing is selected.
	 */
	public void selectControlOnNavigator(int id) {
		if(root.getChildCount() > 0){
			selectControl((DefaultMutableTreeNode) root.getChildAt(0), id);
		}
		
	}

	/**
	 * Depth-first search for the node whose Control has the given id: the node itself is tested
	 * first, then each child in order, descending into children that hold a Container. On a match
	 * the node's full path from root becomes the tree selection; if nothing matches, the selection
	 * is left as it was. Every user object reached here must be a Control, or the cast throws.
	 */
	private void selectControl(DefaultMutableTreeNode node, int id) {
		int size = node.getChildCount();
		Control control = (Control) node.getUserObject();
		if (control.getId() == id) {
			tree.setSelectionPath(new TreePath(
					((DefaultTreeModel) tree.getModel()).getPathToRoot(node)));
			return;
		}

		// Direct children are tested before recursing, so a matching child is found before
		// anything inside an earlier sibling's subtree is searched deeper.
		for (int i = 0; i < size; i++) {
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) node.getChildAt(i);
			control = (Control) n.getUserObject();
			if (control.getId() == id) {
				tree.setSelectionPath(new TreePath(
						((DefaultTreeModel) tree.getModel())
								.getPathToRoot(n)));
				return;
			} else if(n.getUserObject() instanceof Container) {
				selectControl(n, id);
			}
			
		}
		
	
	}
	
	/**
	 * Makes the tree mirror the current editing container. With no container the single child of
	 * root is removed. Otherwise root's child 0 is created, kept, or replaced depending on whether
	 * it already wraps the same container, and the recursive overload then syncs everything below
	 * it.
	 */
	public void refreshNavigator() {
		Container baseContainer = FrameEditingHandler.getInstance()
				.getEditingContainer();
		if (baseContainer == null) {
			// remove childs
			if(root.getChildCount() != 0){
				((DefaultTreeModel) tree.getModel()).removeNodeFromParent((DefaultMutableTreeNode) root.getChildAt(0));
			}
			return;
		}
		DefaultMutableTreeNode childNode;
		if (root.getChildCount() == 0) {
			((DefaultTreeModel) tree.getModel()).insertNodeInto(
					new DefaultMutableTreeNode(baseContainer), root, 0);
		} else {
			childNode = (DefaultMutableTreeNode) root.getChildAt(0);
			// equals decides whether the existing node can stay; a different container discards
			// the whole old subtree, which the recursive pass then rebuilds from scratch.
			if (!childNode.getUserObject().equals(baseContainer)) {
				((DefaultTreeModel) tree.getModel())
						.removeNodeFromParent(childNode);
				childNode = new DefaultMutableTreeNode(baseContainer);
				((DefaultTreeModel) tree.getModel()).insertNodeInto(childNode,
						root, 0);
			}
		}
		
		// At this point root holds exactly one child, wrapping baseContainer.
		refreshNavigator(baseContainer, (DefaultMutableTreeNode)root.getChildAt(0));
		
		
		// The editor surface is refreshed too, since callers such as open rely on this method as
		// their last step.
		editorPanel.revalidate();
		editorPanel.repaint();
	}
	
	/**
	 * Brings node's children in line with c's children by index: a missing position gets a new
	 * node, a node whose user object is not equal to the control is replaced, containers recurse,
	 * and surplus trailing nodes are removed. Example: container children [A, B] and node children
	 * [A, X, C]; A is kept, X is replaced by B giving [A, B, C], then C is removed as surplus.
	 */
	private void refreshNavigator(Container c, DefaultMutableTreeNode node){
		
		int size = c.getSize();
		Control control;
		for(int i=0; i<size; i++){
			control = c.getChild(i);
			// node has fewer than i+1 children, so position i does not exist yet; inserting at i
			// appends in order.
			if(node.getChildCount() < i+1){
				((DefaultTreeModel) tree.getModel()).insertNodeInto(
						new DefaultMutableTreeNode(control), node, i);
			}else{
				DefaultMutableTreeNode childNode = (DefaultMutableTreeNode)node.getChildAt(i);
				if(!childNode.getUserObject().equals(control)){
					((DefaultTreeModel) tree.getModel())
							.removeNodeFromParent(childNode);
					childNode = new DefaultMutableTreeNode(control);
					((DefaultTreeModel) tree.getModel()).insertNodeInto(childNode, node, i);
				}
			}
			// The recursive call reads node.getChildAt(i) because the insert branch keeps no
			// reference to the node it created.
			if(control instanceof Container){
				refreshNavigator((Container)control, (DefaultMutableTreeNode)node.getChildAt(i));
			}
		}
		// Read after the loop, when node holds at least size children, so the count above size is
		// exactly the number of surplus nodes.
		int nodesChildrenSize = node.getChildCount();
		for(int i=size; i<nodesChildrenSize; i++){
			// each removal shifts the remaining surplus nodes down to index size
			((DefaultTreeModel) tree.getModel()).removeNodeFromParent((DefaultMutableTreeNode)node.getChildAt(size));
		
		}
		
	}
	
	
	
	/**
	 * Returns the frame stored by the constructor, or null before one has been built.
	 */
	public static MenuCreatorMain getInstance() {
		return instance;
	}
	
	/**
	 * Shows the steady editor for currentSteadyAnimation and decides whether its values should be
	 * reset to defaults.
	 */
	private void selectSteadyAnimation() {
		animationSteadyBackPanel.removeAll();
		animationSteadyBackPanel.add(steadyAnimationPanels[currentSteadyAnimation]);
		
		// Class names indexed like the steady constants; index 0 is null because NO_ANIMATION has
		// no class.
		String[] allSteadyAnimationClassNames = {null, SteadyFloatAnimation.class.getName()};
		// The panel keeps its values only when a control is selected, a real animation is chosen,
		// and that control's steady animation has exactly the class named for the choice. Matching
		// is by class name, so a subclass does not count. Every other case refills the panel with
		// defaults.
		if(FrameEditingHandler.getInstance().getSelectedControl() == null || currentSteadyAnimation == NO_ANIMATION || FrameEditingHandler.getInstance().getSelectedControl().getSteadyAnimation() == null || !FrameEditingHandler.getInstance().getSelectedControl().getSteadyAnimation().getClass().getName().equals(allSteadyAnimationClassNames[currentSteadyAnimation])){
			steadyAnimationPanels[currentSteadyAnimation].fillDefaultValues();
		}
		
	
		animationSteadyBackPanel.revalidate();
	
	}
	
	/**
	 * Same rule as the steady selector, applied to the end animation: defaults are filled unless
	 * the selected control already holds an EndAnimationLinearMoveOut and that entry is chosen.
	 */
	private void selectEndAnimation() {
		animationEndBackPanel.removeAll();
		animationEndBackPanel.add(endAnimationPanels[currentEndAnimation]);
		String[] allEndAnimationClassNames = {null, EndAnimationLinearMoveOut.class.getName()};
		if(FrameEditingHandler.getInstance().getSelectedControl() == null || currentEndAnimation == NO_ANIMATION ||FrameEditingHandler.getInstance().getSelectedControl().getEndAnimation() == null || !FrameEditingHandler.getInstance().getSelectedControl().getEndAnimation().getClass().getName().equals(allEndAnimationClassNames[currentEndAnimation])){
			endAnimationPanels[currentEndAnimation].fillDefaultValues();
		}
		animationEndBackPanel.revalidate();
		
	}
	
	private void selectStartAnimation() {
		animationStartBackPanel.removeAll();
		animationStartBackPanel.add(startAnimationPanels[currentStartAnimation]);
	
		
		
		// Example: the selected control holds a StartAnimZoomOut and the user picks index 1; entry
		// 1 names StartAnimationLinearMoveIn, the names differ, and the move-in panel is reset to
		// defaults.
		String[] allStartAnimationClassNames = {null, StartAnimationLinearMoveIn.class.getName() , StartAnimZoomOut.class.getName()};
		if(FrameEditingHandler.getInstance().getSelectedControl() == null || currentStartAnimation == NO_ANIMATION || FrameEditingHandler.getInstance().getSelectedControl().getStartAnimation() == null  || !FrameEditingHandler.getInstance().getSelectedControl().getStartAnimation().getClass().getName().equals(allStartAnimationClassNames[currentStartAnimation])){
			startAnimationPanels[currentStartAnimation].fillDefaultValues();
		}
		
		
		animationStartBackPanel.revalidate();
	
	}
	

	/**
	 * Swaps the layout editor to match currentLayout and, when a control is selected, resets that
	 * editor to defaults unless the control already has a layout of the matching type. Unlike the
	 * animation selectors this test uses instanceof, so a subclass of the layout type keeps the
	 * panel's values. With no selection the editor is shown unchanged.
	 */
	private void selectLayout() {
		layoutPanelPack.removeAll();
		if (currentLayout == LAYOUT_INVALID) {
			layoutPanelPack.add(invalidLayout);
		} else {
			layoutPanelPack.add(layoutPanels[currentLayout]);
		}

		if(FrameEditingHandler.getInstance().getSelectedControl() != null){
			switch (currentLayout) {
			case LAYOUT_PROPOTION_BASED:
				if(FrameEditingHandler.getInstance().getSelectedControl().getLayout() == null || !(FrameEditingHandler.getInstance().getSelectedControl().getLayout() instanceof PropotionLayout)){
					((LayoutPanelPropotionLayout) layoutPanels[LAYOUT_PROPOTION_BASED]).fillDefaultValues();
				}
				break;

			// The parent-decide editor has no values to reset.
			case LAYOUT_LET_PARENT_DECIDE:

				break;

			case LAYOUT_LINEAR:
				if(FrameEditingHandler.getInstance().getSelectedControl().getLayout() == null || !(FrameEditingHandler.getInstance().getSelectedControl().getLayout() instanceof LinearLayout)){
					((LayoutPanelLinearLayout) layoutPanels[LAYOUT_LINEAR]).fillDefaultValues();
				}
				break;

			case LAYOUT_GRID:
				if(FrameEditingHandler.getInstance().getSelectedControl().getLayout() == null || !(FrameEditingHandler.getInstance().getSelectedControl().getLayout() instanceof GridLayout)){
					((LayoutPanelGridLayout) layoutPanels[LAYOUT_GRID]).fillDefaultValues();
				}
				break;
				
			case LAYOUT_GRID_ARRANGER:
				if(FrameEditingHandler.getInstance().getSelectedControl().getLayout() == null || !(FrameEditingHandler.getInstance().getSelectedControl().getLayout() instanceof GridArrangerLayout)){
					((LayoutPanelGridArranger) layoutPanels[LAYOUT_GRID_ARRANGER]).fillDefaultValues();
				}
				break;

			}
		}
		
		layoutPanelPack.revalidate();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {

		// Builds the frame: a split pane whose left side hosts the editing surface and whose right
		// side, jPanel2, is a grid of three columns for navigation and positioning, properties,
		// and animations, followed by the menu bar.
		jSplitPane1 = new JSplitPane();
		editorBackPanel = new JPanel();
		jPanel2 = new JPanel();
		jPanel3 = new JPanel();
		jPanel1 = new JPanel();
		jScrollPane6 = new javax.swing.JScrollPane();
		jPanel11 = new JPanel();
		jPanel9 = new JPanel();
		layoutOptionsCombo = new JComboBox<>();
		jPanel10 = new JPanel();
		jScrollPane4 = new JScrollPane();
		layoutPanelPack = new JPanel();
		jButton4 = new JButton();
		jPanel12 = new JPanel();
		jComboBox4 = new JComboBox<>();
		jPanel22 = new JPanel();
		jScrollPane10 = new JScrollPane();
		jPanel20 = new JPanel();
		jButton8 = new JButton();
		jPanel4 = new JPanel();
		jScrollPane5 = new JScrollPane();
		commanProperty = new JTable();
		controlSpecificMainPanel = new JPanel();
		controlSpecificBack = new JPanel();

		jButton6 = new JButton();
		jPanel13 = new JPanel();
		jPanel14 = new JPanel();
		jComboBox1 = new JComboBox<>();
		jPanel17 = new JPanel();
		jScrollPane7 = new JScrollPane();
		animationSteadyBackPanel = new JPanel();
		jPanel15 = new JPanel();
		jComboBox2 = new JComboBox<>();
		jPanel18 = new JPanel();
		jScrollPane8 = new JScrollPane();
		animationStartBackPanel = new JPanel();
		jPanel16 = new JPanel();
		jComboBox3 = new JComboBox<>();
		jPanel19 = new JPanel();
		jScrollPane9 = new JScrollPane();
		animationEndBackPanel = new JPanel();
		jButton5 = new JButton();
		jMenuBar1 = new JMenuBar();
		jMenu1 = new JMenu();
		jMenuItem12 = new JMenuItem();
		jMenuItem1 = new JMenuItem();
		jMenuItem2 = new JMenuItem();
		jMenuItem3 = new JMenuItem();
		jMenuItem4 = new JMenuItem();
		jMenuItem5 = new JMenuItem();
		jMenuItem7 = new JMenuItem();
		jMenu2 = new JMenu();
		jMenuItem10 = new JMenuItem();
		jMenuItem6 = new JMenuItem();
		jMenuItem8 = new JMenuItem();
		jMenuItem11 = new JMenuItem();
		jMenuItem13 = new JMenuItem();
		jMenu3 = new JMenu();
		jMenuItem9 = new JMenuItem();

		// Closing this frame ends the whole application.
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setTitle("Menu Creator");

		editorBackPanel.setLayout(new BorderLayout());

		jSplitPane1.setLeftComponent(editorBackPanel);

		// Three equal columns; jPanel3, jPanel4 and jPanel13 are added to it in that order below.
		jPanel2.setLayout(new java.awt.GridLayout(1, 3));

		jPanel3.setFocusable(false);
		// Left column: three equal rows for the navigator tree, the layout system section and the
		// relative position section.
		jPanel3.setLayout(new java.awt.GridLayout(3, 1));

		jPanel1.setLayout(new BorderLayout());
		jPanel1.add(jScrollPane6, BorderLayout.CENTER);

		jPanel3.add(jPanel1);

		jPanel11.setLayout(new BorderLayout());

		jPanel9.setBorder(BorderFactory.createTitledBorder("Layout System"));
		jPanel9.setLayout(new GridBagLayout());

		// Item order must match the LAYOUT_ constants, because the selected index is used directly
		// as currentLayout and as an index into layoutPanels.
		layoutOptionsCombo.setModel(new DefaultComboBoxModel<>(
				new String[] { "PROPOTION_BASED", "LET_PARENT_DECIDE",
						"LINEAR_LAYOUT", "GRID_LAYOUT", "GRID_ARRANGER" }));
		layoutOptionsCombo.setFocusable(false);
		// A combo change fires one item event for the deselected item and one for the selected
		// item; the handler ignores the event's state and reads getSelectedIndex, so both events
		// apply the current choice.
		layoutOptionsCombo.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				layoutOptionsComboItemStateChanged(evt);
			}
		});
		// Three-row pattern repeated for each titled section: the combo on top stretched across,
		// the editor scroll area in the middle taking all spare space, and the Update button at
		// the bottom.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel9.add(layoutOptionsCombo, gridBagConstraints);

		jPanel10.setLayout(new BorderLayout());

		layoutPanelPack.setLayout(new BorderLayout());
		jScrollPane4.setViewportView(layoutPanelPack);

		jPanel10.add(jScrollPane4, BorderLayout.CENTER);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel9.add(jPanel10, gridBagConstraints);

		jButton4.setText("Update Layout Propetries");
		jButton4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton4ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		jPanel9.add(jButton4, gridBagConstraints);

		jPanel11.add(jPanel9, BorderLayout.CENTER);

		jPanel3.add(jPanel11);

		jPanel12
				.setBorder(BorderFactory
						.createTitledBorder("Relative Position (Will be avoided by layout manager)"));
		jPanel12.setLayout(new GridBagLayout());

		// Index 0 means no relative location and index 1 means one is set; updateRelativeLocation
		// and updateLocationProperties test for 1.
		jComboBox4.setModel(new DefaultComboBoxModel<>(new String[] { "NONE",
				"RELATIVE_LOCATION" }));
		jComboBox4.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				jComboBox4ItemStateChanged(evt);
			}
		});
		jComboBox4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jComboBox4ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel12.add(jComboBox4, gridBagConstraints);

		jPanel22.setLayout(new BorderLayout());

		jPanel20.setLayout(new BorderLayout());
		jScrollPane10.setViewportView(jPanel20);

		jPanel22.add(jScrollPane10, BorderLayout.CENTER);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel12.add(jPanel22, gridBagConstraints);

		jButton8.setText("Update Relative Location Property");
		jButton8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton8ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel12.add(jButton8, gridBagConstraints);

		jPanel3.add(jPanel12);

		jPanel2.add(jPanel3);

		jPanel4.setFocusable(false);
		jPanel4.setLayout(new GridBagLayout());

		// Row order is fixed: prepreGeneralUiTable, fillControlPropertiesToTable and
		// updateControlProperties all walk these 53 rows by position, so a row added or moved here
		// must be added or moved in all three.
		commanProperty
				.setModel(new DefaultTableModel(new Object[][] {
						{ "Control ID", null }, { "Shape Type", "" },
						{ "Selectable", null }, { "Visible", null },
						{ "CornerPNG BG", null }, { "Border Color", null },
						{ "Sel Border Color", null },
						{ "Sel Border Image", null },
						{ "Border Thickness", null }, { "Bg Color", null },
						{ "Sel Bg Color", null }, { "Bg Image", null },
						{ "Stretch Bg Image", null },
						{ "Sel Bg Image", null },
						{ "Stretch Sel Bg Image", null },
						{ "Adjust Dimention from image", null },
						{ "Rotate", null }, { "Additional Width", null },
						{ "Additional Height", null },
						{ "Origional X", null }, { "Origional Y", null },
						{ "Size Setting X", null },
						{ "Size Setting Y", null },
						{ "Size Relation X", null },
						{ "Size Relation Y", null }, { "Width", null },
						{ "Height", null }, { "Port Width", null },
						{ "Port Height", null }, { "Clickable", null },
						{ "X", null }, { "Y", null }, { "Clip Data", null },
						{ "Width Weight", null },
						{ "Height Weight", null }, { "User Data", null },
						{ "Notification Delay", null },
						{ "Self End Anim", null },
						{ "Zoom On Selection", null },
						{ "Selection Additional X", null },
						{ "Selection Additional Y", null },
						{ "Left Child", null }, { "Right Child", null },
						{ "Down Child", null }, { "Up Child", null },
						{ "Left InBound", null },
						{ "Right InBound", null },
						{ "Top InBound", null },
						{ "Bottom InBound", null },
						{ "Port Bounds", null },
						{ "Skip Par Size Calc", null },
						{ "Add Shif Per From SizeX", null },
						{ "Add Shif Per From SizeY", null }, }, new String[] {
						"Property", "Value" }) {
					// Column 0 holds the property names and is read-only; column 1 holds the
					// values.
					boolean[] canEdit = new boolean[] { false, true };

					public boolean isCellEditable(int rowIndex,
							int columnIndex) {
						return canEdit[columnIndex];
					}
				});
		commanProperty.setFocusable(false);
		jScrollPane5.setViewportView(commanProperty);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The table spans grid rows 0 to 2 with weighty 0.7 against 0.3 for the control-specific
		// section at row 3, so extra height is split about 70 to 30.
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.7;
		gridBagConstraints.insets = new Insets(1, 1, 1, 1);
		jPanel4.add(jScrollPane5, gridBagConstraints);

		controlSpecificMainPanel.setBorder(BorderFactory
				.createTitledBorder("Control Specifc Properties"));
		controlSpecificMainPanel.setLayout(new GridBagLayout());

		controlSpecificBack.setLayout(new BorderLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		controlSpecificMainPanel.add(controlSpecificBack, gridBagConstraints);

		jButton6.setText("Update Control Properties");
		jButton6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton6ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		controlSpecificMainPanel.add(jButton6, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 0.3;

		jPanel4.add(controlSpecificMainPanel, gridBagConstraints);

		jPanel2.add(jPanel4);

		// Right column: three rows for steady, start and end animations; 0 columns lets the grid
		// derive the column count from the components added.
		jPanel13.setLayout(new java.awt.GridLayout(3, 0));

		jPanel14.setBorder(BorderFactory.createTitledBorder("Steady Animation"));
		jPanel14.setLayout(new GridBagLayout());

		// Order matches NO_ANIMATION and STEADY_FLOAT_ANIMATION, because the selected index
		// becomes currentSteadyAnimation.
		jComboBox1.setModel(new DefaultComboBoxModel<>(new String[] { "NOTHING",
				"STEADY_FLOAT_ANIMATION", }));
		jComboBox1.setFocusable(false);
		jComboBox1.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				jComboBox1ItemStateChanged(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel14.add(jComboBox1, gridBagConstraints);

		jPanel17.setLayout(new BorderLayout());

		animationSteadyBackPanel.setLayout(new BorderLayout());
		jScrollPane7.setViewportView(animationSteadyBackPanel);

		jPanel17.add(jScrollPane7, BorderLayout.CENTER);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel14.add(jPanel17, gridBagConstraints);

		jPanel13.add(jPanel14);

		jPanel15.setBorder(BorderFactory.createTitledBorder("Start Animation"));
		jPanel15.setLayout(new GridBagLayout());

		// Order matches NO_ANIMATION, START_LINEAR_MOVE_IN_ANIMATION and START_ZOOM_OUT_ANIMATION.
		jComboBox2.setModel(new DefaultComboBoxModel<>(new String[] { "NOTHING",
				"LINEAR_MOVE_IN", "ZOOM_OUT" }));
		jComboBox2.setFocusable(false);
		jComboBox2.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				jComboBox2ItemStateChanged(evt);
			}
		});
		jComboBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jComboBox2ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel15.add(jComboBox2, gridBagConstraints);

		jPanel18.setLayout(new BorderLayout());

		animationStartBackPanel.setLayout(new BorderLayout());
		jScrollPane8.setViewportView(animationStartBackPanel);

		jPanel18.add(jScrollPane8, BorderLayout.CENTER);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel15.add(jPanel18, gridBagConstraints);

		jPanel13.add(jPanel15);

		jPanel16.setBorder(BorderFactory.createTitledBorder("End Animation"));
		jPanel16.setLayout(new GridBagLayout());

		// Order matches NO_ANIMATION and END_LINEAR_MOVE_OUT_ANIMATION.
		jComboBox3.setModel(new DefaultComboBoxModel<>(new String[] { "NOTHING",
				"LINEAR_MOVE_OUT" }));
		jComboBox3.setFocusable(false);
		jComboBox3.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent evt) {
				jComboBox3ItemStateChanged(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel16.add(jComboBox3, gridBagConstraints);

		jPanel19.setLayout(new BorderLayout());

		animationEndBackPanel.setLayout(new BorderLayout());
		jScrollPane9.setViewportView(animationEndBackPanel);

		jPanel19.add(jScrollPane9, BorderLayout.CENTER);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		jPanel16.add(jPanel19, gridBagConstraints);

		// A single button applies all three animation choices at once through
		// updateAnimationProperties.
		jButton5.setText("Update Animation Settings");
		jButton5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jButton5ActionPerformed(evt);
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.weightx = 1.0;
		jPanel16.add(jButton5, gridBagConstraints);

		jPanel13.add(jPanel16);

		jPanel2.add(jPanel13);

		jSplitPane1.setRightComponent(jPanel2);

		getContentPane().add(jSplitPane1, BorderLayout.CENTER);

		jMenu1.setText("File");
		jMenu1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenu1ActionPerformed(evt);
			}
		});

		jMenuItem12.setText("New");
		jMenuItem12.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem12ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem12);

		jMenuItem1.setText("Set Resource Directory");
		jMenuItem1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem1ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem1);

		jMenuItem2.setText("Show Preview");
		jMenuItem2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem2ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem2);

		// Ctrl+S; KeyDispatcher returns false for every event, so menu accelerators like this one
		// still reach the menu bar.
		jMenuItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
				InputEvent.CTRL_MASK));
		jMenuItem3.setText("Save");
		jMenuItem3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem3ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem3);

		jMenuItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
				InputEvent.CTRL_MASK));
		jMenuItem4.setText("Open");
		jMenuItem4.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem4ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem4);

		jMenuItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E,
				InputEvent.CTRL_MASK));
		jMenuItem5.setText("Export");
		jMenuItem5.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem5ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem5);

		jMenuItem7.setText("Open Resources");
		jMenuItem7.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem7ActionPerformed(evt);
			}
		});
		jMenu1.add(jMenuItem7);

		jMenuBar1.add(jMenu1);

		jMenu2.setText("View");

		jMenuItem10.setText("Resource Manager");
		jMenuItem10.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem10ActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuItem10);

		jMenuItem6.setText("General Properties");
		jMenuItem6.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem6ActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuItem6);

		jMenuItem8.setText("View J2ME Source");
		jMenuItem8.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem8ActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuItem8);

		jMenuItem11.setText("Apply Property");
		jMenuItem11.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem11ActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuItem11);

		jMenuItem13.setText("Remove Unused Image Resources");
		jMenuItem13.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem13ActionPerformed(evt);
			}
		});
		jMenu2.add(jMenuItem13);

		jMenuBar1.add(jMenu2);

		jMenu3.setText("About");
		jMenu3.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenu3ActionPerformed(evt);
			}
		});

		jMenuItem9.setText("Version Info");
		jMenuItem9.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				jMenuItem9ActionPerformed(evt);
			}
		});
		jMenu3.add(jMenuItem9);

		jMenuBar1.add(jMenu3);

		setJMenuBar(jMenuBar1);

		// pack sizes the frame to its contents; main then maximizes it.
		pack();
	}

	private void jMenu1ActionPerformed(ActionEvent evt) {
	}

	/**
	 * Opens a separate resource directory window each time the item is chosen.
	 */
	private void jMenuItem1ActionPerformed(ActionEvent evt) {
		ResourcesDirectory res = new ResourcesDirectory();
		res.setVisible(true);
	}

	/**
	 * Stores the combo index as currentLayout; each index equals the matching LAYOUT_ constant.
	 */
	private void layoutOptionsComboItemStateChanged(ItemEvent evt) {
		currentLayout = layoutOptionsCombo.getSelectedIndex();
		selectLayout();
	}

	/**
	 * Writes the layout editor's values into the selected control and, when a container is being
	 * edited, calls callShowNotify before repainting so the surface reflects the new layout.
	 */
	private void jButton4ActionPerformed(ActionEvent evt) {
		updateControlLayoutProperties(FrameEditingHandler.getInstance()
				.getSelectedControl());
		if (FrameEditingHandler.getInstance().getEditingContainer() != null) {
			FrameEditingHandler.getInstance().callShowNotify();
		}
		editorPanel.repaint();
	}

	/**
	 * Each use creates a new PreviewFrame and replaces the reference KeyDispatcher reads.
	 */
	private void jMenuItem2ActionPerformed(ActionEvent evt) {
		previewFrame = new PreviewFrame();
		previewFrame.setVisible(true);
	}

	/**
	 * The current index becomes currentSteadyAnimation; the start and end handlers below follow
	 * the same pattern.
	 */
	private void jComboBox1ItemStateChanged(ItemEvent evt) {
		currentSteadyAnimation = jComboBox1.getSelectedIndex();
		selectSteadyAnimation();
	}

	/**
	 * Unlike the other Update buttons, this one checks for a selected control rather than an
	 * editing container before calling callShowNotify.
	 */
	private void jButton5ActionPerformed(ActionEvent evt) {
		updateAnimationProperties(FrameEditingHandler.getInstance().getSelectedControl());
		if (FrameEditingHandler.getInstance().getSelectedControl() != null) {
			FrameEditingHandler.getInstance().callShowNotify();
		}
		editorPanel.repaint();
	}
	private void jComboBox2ItemStateChanged(ItemEvent evt) {
		currentStartAnimation = jComboBox2.getSelectedIndex();
		selectStartAnimation();
		
	}

	private void jComboBox2ActionPerformed(ActionEvent evt) {
		
	}

	private void jComboBox3ItemStateChanged(ItemEvent evt) {
		currentEndAnimation = jComboBox3.getSelectedIndex();
		selectEndAnimation();
	}

	/**
	 * Writes the table and type-specific values into the selected control, then notifies the
	 * controls and marks the tree node as changed.
	 */
	private void jButton6ActionPerformed(ActionEvent evt) {
		updateControlProperties(FrameEditingHandler.getInstance().getSelectedControl());
		if (FrameEditingHandler.getInstance().getEditingContainer() != null) {
			FrameEditingHandler.getInstance().callShowNotify();
			// The navigator shows the id, which may have changed.
			((DefaultTreeModel) tree.getModel()).nodeChanged((DefaultMutableTreeNode) tree.getLastSelectedPathComponent());
		}
		editorPanel.repaint();
	}

	/**
	 * Asks for a file, records its path as the last open directory, forces the .menu extension,
	 * confirms before overwriting, then writes through Util.saveMenuFile.
	 */
	private void jMenuItem3ActionPerformed(ActionEvent evt) {
		final JFileChooser jfc = new JFileChooser(SystemController
				.getInstance().getLastOpenDir());
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int status = jfc.showSaveDialog(this);
		if (status == JFileChooser.APPROVE_OPTION) {
			boolean goAhead = false;
			SystemController.getInstance().setLastOpenDir(jfc.getSelectedFile().getAbsolutePath());
			String fileName = jfc.getSelectedFile().getAbsolutePath();
			// endsWith is case-sensitive: "demo" becomes "demo.menu", "demo.menu" is kept, and
			// "demo.MENU" becomes "demo.MENU.menu".
			if(!fileName.endsWith(".menu")){
				fileName += ".menu";
			}
			
			// The existence test runs on the name after the extension is added, so it checks the
			// file that will actually be written.
			if(new File(fileName).exists()){
				int replay = JOptionPane
						.showConfirmDialog(this,
								"File Already Exist.\n Do you want to overwrite the file.?",
								"Confirm", JOptionPane.YES_NO_OPTION);
				goAhead = replay == JOptionPane.YES_OPTION;
			}else{
				goAhead = true;
			}
			if(goAhead){
				try{
					Util.saveMenuFile(fileName);
					JOptionPane.showMessageDialog(this, "Menu File Saved.");
				}catch (Exception e) {
					JOptionPane.showMessageDialog(this, "Error while saving");
				}
			}
		}
	}

	/**
	 * Asks for a .menu file, records its path as the last open directory, confirms discarding
	 * current work, then loads it through open.
	 */
	private void jMenuItem4ActionPerformed(ActionEvent evt) {
		final JFileChooser jfc = new JFileChooser(SystemController
				.getInstance().getLastOpenDir());
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int status = jfc.showOpenDialog(this);
		if (status == JFileChooser.APPROVE_OPTION) {
			boolean goAhead = false;
			SystemController.getInstance().setLastOpenDir(jfc.getSelectedFile().getAbsolutePath());
			// An editing container means work is on screen, so the user must confirm before it is
			// replaced; with none, loading goes ahead at once.
			if(FrameEditingHandler.getInstance().getEditingContainer() != null){
				int replay = JOptionPane
						.showConfirmDialog(this,
								"Current progress will be discarded.\n Are you sure?",
								"Confirm", JOptionPane.YES_NO_OPTION);
				goAhead = replay == JOptionPane.YES_OPTION;
			}else{
				goAhead = true;
			}
			
			if(goAhead){
				try{
					String path = jfc.getSelectedFile().getAbsolutePath();
					// Picking "demo" opens "demo.menu", even when a file named just "demo" exists.
					if(!path.endsWith(".menu")){
						path += ".menu";
					}
					open(path);
				}catch (Exception e) {
					e.printStackTrace();
					JOptionPane.showMessageDialog(this, "Error while Opening: "+e.toString());
				}
			}
			
				
			
			
		}
	}
	
	/**
	 * Loads a .menu file through Util.openMenuFile, then refreshes each view that depends on it:
	 * the resource editor, the shown controls, the editor surface and the navigator tree. An
	 * exception from loading propagates before any refresh runs; both callers show it in a dialog.
	 */
	public void open(String path) throws Exception{
		Util.openMenuFile(path);
		resourceEditor.updateUI();
		if(FrameEditingHandler.getInstance().getEditingContainer() != null){
			FrameEditingHandler.getInstance().callShowNotify();
		}
		editorPanel.repaint();
		refreshNavigator();
	}

	private void jMenuItem6ActionPerformed(ActionEvent evt) {
		new GeneralSettings().setVisible(true);
	}

	/**
	 * Writes the relative-position choice into the selected control, then notifies the controls
	 * when a container is being edited and repaints.
	 */
	private void jButton8ActionPerformed(ActionEvent evt) {
		updateLocationProperties(FrameEditingHandler.getInstance().getSelectedControl());
		if (FrameEditingHandler.getInstance().getEditingContainer() != null) {
			FrameEditingHandler.getInstance().callShowNotify();
		}
		editorPanel.repaint();
	}

	private void jComboBox4ActionPerformed(ActionEvent evt) {
	}

	/**
	 * Rebuilds the relative-position section from the selected control. The section is emptied
	 * first, so with no selection, or with NONE chosen, it stays empty. With RELATIVE_LOCATION
	 * chosen the shared editor gets defaults when the control has no relative location, or the
	 * control's own values otherwise; the two tests are complementary, so exactly one runs.
	 */
	public void updateRelativeLocation(){
		jPanel20.removeAll();
		if(FrameEditingHandler.getInstance().getSelectedControl() == null ){
			return ;
		}
		if(jComboBox4.getSelectedIndex() == 1){
			if(FrameEditingHandler.getInstance().getSelectedControl().getRelativeLocation() == null){
				relativeLocationPanel.fillDefaultValues();
			}
			if(FrameEditingHandler.getInstance().getSelectedControl().getRelativeLocation() != null){
				relativeLocationPanel.fillRelativeLayoutToUI(FrameEditingHandler.getInstance().getSelectedControl().getRelativeLocation());
			}
			jPanel20.add(relativeLocationPanel);
		}
		// invalidate, repaint and revalidate together make the swap visible straight away.
		jPanel20.invalidate();
		jPanel20.repaint();
		jPanel20.revalidate();
		
	}
	
	/**
	 * Every item event rebuilds the section, so both the deselect and select events of a change
	 * run it.
	 */
	private void jComboBox4ItemStateChanged(ItemEvent evt) {
		updateRelativeLocation();
	}

	/**
	 * Loads a resource file: unlike Open, the chooser starts in its default directory, the last
	 * open directory is not updated and no confirmation is asked. The same .menu suffix rule
	 * applies, and the same views are refreshed as in open.
	 */
	private void jMenuItem7ActionPerformed(ActionEvent evt) {
		final JFileChooser jfc = new JFileChooser();
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int status = jfc.showOpenDialog(this);
		if (status == JFileChooser.APPROVE_OPTION) {
			try{
				String path = jfc.getSelectedFile().getAbsolutePath();
				if(!path.endsWith(".menu")){
					path += ".menu";
				}
				Util.openResourcesFile(path);
				resourceEditor.updateUI();
				if(FrameEditingHandler.getInstance().getEditingContainer() != null){
					FrameEditingHandler.getInstance().callShowNotify();
				}
				editorPanel.repaint();
				refreshNavigator();
			}catch (Exception e) {
				JOptionPane.showMessageDialog(this, "Error while Opening.");
			}
		}
		
	}

	/**
	 * Refuses when nothing is being edited; otherwise follows the save flow with the .menuex
	 * extension and Util.exportMenuFile.
	 */
	private void jMenuItem5ActionPerformed(ActionEvent evt) {
		if(FrameEditingHandler.getInstance().getEditingContainer() == null){
			JOptionPane.showMessageDialog(this, "Can;t export null container.");
			return;
		}
		final JFileChooser jfc = new JFileChooser(SystemController
				.getInstance().getLastOpenDir());
		jfc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		int status = jfc.showSaveDialog(this);
		if (status == JFileChooser.APPROVE_OPTION) {
			SystemController.getInstance().setLastOpenDir(jfc.getSelectedFile().getAbsolutePath());
			boolean goAhead = false;
			String fileName = jfc.getSelectedFile().getAbsolutePath();
			if(!fileName.endsWith(".menuex")){
				fileName += ".menuex";
			}
			
			if(new File(fileName).exists()){
				int replay = JOptionPane
						.showConfirmDialog(this,
								"File Already Exist.\n Do you want to overwrite the file.?",
								"Confirm", JOptionPane.YES_NO_OPTION);
				goAhead = replay == JOptionPane.YES_OPTION;
			}else{
				goAhead = true;
			}
			if(goAhead){
				try{
					Util.exportMenuFile(fileName);
					JOptionPane.showMessageDialog(this, "Menu File exported.");
				}catch (Exception e) {
					JOptionPane.showMessageDialog(this, "Error while exporting");
				}
			}
			
			
		}
	}

	private void jMenuItem8ActionPerformed(ActionEvent evt) {
		new SourceSample().setVisible(true);
	}

	private void jMenu3ActionPerformed(ActionEvent evt) {
	}

	private void jMenuItem9ActionPerformed(ActionEvent evt) {
		new VersionInfo().setVisible(true);
	}

	/**
	 * Shows the ResourceEditor created in the constructor instead of opening a new window.
	 */
	private void jMenuItem10ActionPerformed(ActionEvent evt) {
		resourceEditor.setVisible(true);
	}

	private void jMenuItem11ActionPerformed(ActionEvent evt) {
		new ApplyProperty().setVisible(true);
	}

	/**
	 * Starts over: clears the editing container and the selection, removes the container node from
	 * the navigator, and resets the id counter kept in FrameEditingHandler.
	 */
	private void jMenuItem12ActionPerformed(ActionEvent evt) {
		FrameEditingHandler.getInstance().setEditingContainer(null);
		FrameEditingHandler.getInstance().setSelectedControl(null);
		if(root.getChildCount() > 0){
			((DefaultTreeModel) tree.getModel()).removeNodeFromParent((DefaultMutableTreeNode) root.getChildAt(0));
		}
		FrameEditingHandler.frameWorkIdGenerator = 0;
		
	}

	/**
	 * Drops every image model whose id is not referenced from the editing container's tree or from
	 * any corner PNG model. With no editing container nothing is removed, but the resource editor
	 * is still refreshed.
	 */
	private void jMenuItem13ActionPerformed(ActionEvent evt) {
		final ArrayList<ImageModel> list  = ImageModelHolder.getImageHolder().getList();
		Container c = FrameEditingHandler.getInstance().getEditingContainer();
		if(c != null){
			for (int i = 0; i < list.size(); i++) {
				if(!isResourceBeingUsed(list.get(i).getId(), c)){
					list.remove(i);
					// Stepping back re-tests the element that shifted into index i: with [A, B, C]
					// and A unused, A is removed, i goes to -1 and then 0, and B is checked next.
					i--;
				}
			}
		}
		resourceEditor.updateUI();
	}
	/**
	 * Depth-first check whether image id is referenced by c or any descendant: the control's
	 * background, selection background and selection border image ids, the icon ids of
	 * ImageControl, ToggleIconControl and ProgressBar, and the base, left, left-top and top
	 * indices of every model in the corner PNG list. Returns true at the first hit.
	 */
	private boolean isResourceBeingUsed(int id, Control c){
		if(c.getBgImageResourceId() == id){
			return true;
			
		}
		if(c.getSelectionBgImageResourceId()  == id){
			return true;
			
		}
		if(c.getSelectionBorderImageId()  == id){
			return true;
			
		}
		if((c instanceof ImageControl && ((ImageControl)c).getIconResourceId()  == id) ){
			return true;
		}
		
		if(c instanceof ToggleIconControl){
			if(((ToggleIconControl)c).getImageResourceId() == id){
				return true;
				
			}
			if(((ToggleIconControl)c).getDisabledImageResourceId() == id ){
				return true;
				
			}
			if(((ToggleIconControl)c).getSelectionImageResourceId() == id){
				return true;
				
			}
			
		}
		if(c instanceof ProgressBar){
			if(((ProgressBar) c).getImageResourceId() == id){
				return true;
				
			}
		}
		// The corner list does not depend on c, so an id used by any corner model counts as used,
		// and this scan gives the same answer at every control visited.
		ArrayList<CornerPNGModel> list = CornerPNGModelHolder.getPNGBoxHolder()
		.getList();
		
		for (int i = 0; i < list.size(); i++) {
			if( list.get(i).getBaseIndex() == id || 
			list.get(i).getLeftIndex() == id || 
			list.get(i).getLeftTopIndex() == id || 
			list.get(i).getTopIndex() == id){
				return true;
				
			}
		}
		if(c instanceof Container){
			for(int i=0; i<((Container)c).getSize(); i++){
				if(isResourceBeingUsed(id, ((Container)c).getChild(i))){
					return true;
				}
			}
		}
		return false;
	}

	
	/**
	 * Registers a cell type and default value for each row of column 1, in the table's row order;
	 * counter is the row index and moves on after each call. Image rows default to -1, which
	 * isValidImage accepts as no image. apply then installs the editor on the table.
	 */
	private void prepreGeneralUiTable() {
		int counter = 0;
		customEditor = new CustomTableEditor();
		// id
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "-1");
		// shape type
		customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1,
				"Rect", "Round Rect");

		// Rows 2 and 3, Selectable and Visible, default to checked.
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, true);
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, true);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "-1");
		// Border Thickness, row 8, defaults to 1.
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_HEX, counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "-1");
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		// Size Setting X and Y offer six modes; updateControlProperties reads the choice back as
		// an Integer.
		customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1,
				"WRAP_CONTENT", "FILL_PARENT", "CUSTOM_SIZE", "MAX_CHILDRENS_SIZE", "CONTROL_RELATIVE_SIZE", "IMAGE_RELATIVE_SIZE");
		customEditor.addCellType(CustomTableEditor.COMBO_TYPE, counter++, 1,
				"WRAP_CONTENT", "FILL_PARENT", "CUSTOM_SIZE", "MAX_CHILDRENS_SIZE", "CONTROL_RELATIVE_SIZE", "IMAGE_RELATIVE_SIZE");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		// Row 30, X, is passed to disableCellEditing right after it is added; counter-1 is that
		// row because counter has already moved past it. Y at row 31 follows the same way.
		customEditor.disableCellEditing(counter-1, 1, false);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.disableCellEditing(counter-1, 1, false);
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_STRING, counter++, 1, "");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		// Row 38, Zoom On Selection, is passed to disableCellEditing the same way, yet
		// updateControlProperties still reads it and writes it back.
		customEditor.disableCellEditing(counter-1, 1, false);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");

		// Rows 41 to 44, Left, Right, Down and Up Child, default to -1.
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1,
				"-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1,
				"-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1,
				"-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1,
				"-1");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.CHECK_BOX_TYPE, counter++, 1, false);
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		customEditor.addCellType(CustomTableEditor.TEXT_TYPE_INT, counter++, 1, "0");
		
		// Attaches the registered cell types to column 1 of commanProperty; the name column gets
		// nothing.
		customEditor.apply(commanProperty, 1);
		
	}
	
	/**
	 * Application-wide key hook installed by the constructor; it can see keys meant for any
	 * component, so each branch filters before acting.
	 */
	private class KeyDispatcher implements KeyEventDispatcher {

		/**
		 * Acts only on KEY_PRESSED. While a preview is showing every pressed key goes to the
		 * preview panel. Otherwise, when the frame is enabled and focusable, a control is selected
		 * and the key did not come from a text field or text area, arrow keys move the control. It
		 * returns false on every path, so normal dispatch continues.
		 */
		public boolean dispatchKeyEvent(KeyEvent e) {
			int id = e.getID();
			if (id == KeyEvent.KEY_PRESSED) {
				// Both an existing preview frame and the static isShowingPreview flag are required
				// before keys are diverted.
				if(previewFrame != null && PreviewFrame.isShowingPreview){
					// preview key codes: 0 up, 1 down, 2 left, 3 right, 4 fire
					switch (e.getKeyCode()) {
					case KeyEvent.VK_UP:
						previewFrame.getPreviewPanel().keyPressed(0);
						return false;

					case KeyEvent.VK_DOWN:
						previewFrame.getPreviewPanel().keyPressed(1);
						return false;
						
					case KeyEvent.VK_LEFT:
						previewFrame.getPreviewPanel().keyPressed(2);
						return false;
						
					case KeyEvent.VK_RIGHT:
						previewFrame.getPreviewPanel().keyPressed(3);
						return false;
						
					case KeyEvent.VK_ENTER:
						previewFrame.getPreviewPanel().keyPressed(4);
						return false;

					default:
						// Other keys go through with their raw key code, for example 65 for VK_A.
						previewFrame.getPreviewPanel().keyPressed(e.getKeyCode());
						return false;
					}
				}
				Control control = FrameEditingHandler.getInstance().getSelectedControl();
				
				// Excluding text fields and text areas leaves arrow keys and Ctrl+Z/Ctrl+Y to text
				// editing there instead of moving the selected control.
				if(MenuCreatorMain.this.isEnabled() && MenuCreatorMain.this.isFocusable() && control != null && !(e.getComponent() instanceof JTextField)&& !(e.getComponent() instanceof JTextArea)){
					boolean didHit = false;
					switch (e.getKeyCode()) {
					// Ctrl+Z calls doUndo and Ctrl+Y calls doRedo. Neither sets didHit, so the
					// table and editor are not refreshed here. Z or Y without Ctrl does nothing.
					case KeyEvent.VK_Z:
						if(e.isControlDown()){
							FrameEditingHandler.getInstance().doUndo();
						}
						break;
					case KeyEvent.VK_Y:
						if(e.isControlDown()){
							FrameEditingHandler.getInstance().doRedo();
						}
						break;
				

					case KeyEvent.VK_UP:
						// Screen Y grows downward, so Up lowers it by one: an origional Y of 10
						// becomes 9.
						control.setOrigionalY(control.getOrigionalY() - 1);
						didHit = true;
						break;

					case KeyEvent.VK_DOWN:
						control.setOrigionalY(control.getOrigionalY() + 1);
						didHit = true;
						break;
						
					case KeyEvent.VK_LEFT:
						control.setOrigionalX(control.getOrigionalX() - 1);
						didHit = true;
						break;
						
					case KeyEvent.VK_RIGHT:
						control.setOrigionalX(control.getOrigionalX() + 1);
						didHit = true;
						break;
						

					default:

						break;
					}

					// The table is refilled so the X and Y rows show the nudge, then the controls
					// are notified and the surface repainted.
					if (didHit) {
						MenuCreatorMain.getInstance().fillControlPropertiesToTable();
						FrameEditingHandler.getInstance().callShowNotify();
						MenuCreatorMain.this.editorPanel.repaint();
					}	
					
				}
				

			} else if (id == KeyEvent.KEY_RELEASED) {

			} else if (id == KeyEvent.KEY_TYPED) {

			}
			return false;
		}
	}
	
	
	/**
	 * Copies the selected control into the property table row by row, in the order set up by
	 * prepreGeneralUiTable, then shows that control's type-specific panel filled from it. Colors
	 * are written as hex text through Util.getHexString, and image objects are mapped back to
	 * resource ids through ImageModelHolder.findId. Does nothing when no control is selected.
	 */
	public void fillControlPropertiesToTable() {
		Control c = FrameEditingHandler.getInstance().getSelectedControl();
		if (c == null) {
			return;
		}
		int counter = 0;
		customEditor.setValue(c.getId(), counter++, 1);
		customEditor.setValue(c.getBgType(), counter++, 1);
		customEditor.setValue(c.isSelectable(), counter++, 1);
		customEditor.setValue(c.isVisible(), counter++, 1);
		customEditor.setValue(c.getCornerPNGBgResId(), counter++, 1);
		customEditor.setValue(Util.getHexString(c.getBorderColor()), counter++,
				1);
		customEditor.setValue(Util.getHexString(c.getSelectionBorderColor()),
				counter++, 1);
		// findId turns the stored image object back into the id the table shows.
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(
				c.getSelectionBorderImage()), counter++, 1);
		customEditor.setValue(c.getBorderThickness(), counter++, 1);
		customEditor.setValue(Util.getHexString(c.getBgColor()), counter++,
				1);
		customEditor.setValue(Util.getHexString(c.getSelectionBgColor()),
				counter++, 1);
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(
				c.getBgImage()), counter++, 1);
		customEditor.setValue(c.isStretchBg(), counter++, 1);
		customEditor.setValue(ImageModelHolder.getImageHolder().findId(
				c.getSelectionBgImage()), counter++, 1);
		customEditor.setValue(c.isStretchSelBg(), counter++, 1);
		customEditor.setValue(c.isAdjustDimentionsFromBgImage(), counter++, 1);
		customEditor.setValue(c.getRotation(), counter++, 1);
		customEditor.setValue(c.getAdditionalWidth(), counter++, 1);
		customEditor.setValue(c.getAdditionalHeight(), counter++, 1);
		customEditor.setValue(c.getOrigionalX(), counter++, 1);
		customEditor.setValue(c.getOrigionalY(), counter++, 1);
		customEditor.setValue(c.getSizeSettingX(), counter++, 1);
		customEditor.setValue(c.getSizeSettingY(), counter++, 1);
		customEditor.setValue(c.getSizeRelationX(), counter++, 1);
		customEditor.setValue(c.getSizeRelationY(), counter++, 1);
		customEditor.setValue(c.getWidth(), counter++, 1);
		customEditor.setValue(c.getHeight(), counter++, 1);
		customEditor.setValue(c.isPortWidth(), counter++, 1);
		customEditor.setValue(c.isPortHeight(), counter++, 1);
		customEditor.setValue(c.isClickable(), counter++, 1);
		customEditor.setValue(c.getX(), counter++, 1);
		customEditor.setValue(c.getY(), counter++, 1);
		customEditor.setValue(c.isClipData(), counter++, 1);
		customEditor.setValue(c.getWidthWeight(), counter++, 1);
		customEditor.setValue(c.getHeightWeight(), counter++, 1);
		customEditor.setValue(c.getUserData(), counter++, 1);
		customEditor.setValue(c.getDelayInSelection(), counter++, 1);
		customEditor.setValue(c.isEndAnimOnSelf(), counter++, 1);
		customEditor.setValue(c.getZoomPersentOnSelection(), counter++, 1);
		customEditor.setValue(c.getSelectionAdditionalX(), counter++, 1);
		customEditor.setValue(c.getSelectionAdditionalY(), counter++, 1);
		customEditor.setValue(c.getLeftChild(), counter++, 1);
		customEditor.setValue(c.getRightChild(), counter++, 1);
		customEditor.setValue(c.getDownChild(), counter++, 1);
		customEditor.setValue(c.getUpChild(), counter++, 1);
		customEditor.setValue(c.getLeftInBound(), counter++, 1);
		customEditor.setValue(c.getRightInBound(), counter++, 1);
		customEditor.setValue(c.getTopInBound(), counter++, 1);
		customEditor.setValue(c.getBottomInBound(), counter++, 1);
		customEditor.setValue(c.isPortBounds(), counter++, 1);
		customEditor.setValue(c.isSkipParentWrapSizeCalc(), counter++, 1);
		customEditor.setValue(c.getAddShifPerFromSizeX(), counter++, 1);
		customEditor.setValue(c.getAddShifPerFromSizeY(), counter++, 1);
		
		commanProperty.revalidate();
		commanProperty.repaint();
		// The old panel is removed first so controlSpecificBack holds one child, and the new one
		// is filled before it is added.
		controlSpecificBack.removeAll();
		specificPanels[getControlTypeId(c)].fillUi(c);
		controlSpecificBack.add(specificPanels[getControlTypeId(c)]);
		controlSpecificBack.revalidate();
		
	}
	
	
	/**
	 * Writes the three animation choices into control. For each slot, NO_ANIMATION clears it; a
	 * chosen type passes the control's current animation to that panel's fillAnimationFromUI when
	 * it is an instance of the type, or null otherwise, and stores the result cast to that type.
	 * Example: a control holding a StartAnimZoomOut with the start combo on LINEAR_MOVE_IN passes
	 * null to the move-in panel.
	 */
	public void updateAnimationProperties(Control control){
		if(control == null){
			return;
		}
		
		SteadyAnimation currentSetSteadyAnimation = control.getSteadyAnimation();
		
		switch (currentSteadyAnimation) {
		case NO_ANIMATION:
			control.setSteadyAnimation(null);
			break;

		case STEADY_FLOAT_ANIMATION:
			SteadyAnimation tmpSteadyAnimation = null;
			if(currentSetSteadyAnimation instanceof SteadyFloatAnimation){
				tmpSteadyAnimation = currentSetSteadyAnimation;
			}
			control.setSteadyAnimation((SteadyFloatAnimation)steadyAnimationPanels[STEADY_FLOAT_ANIMATION].fillAnimationFromUI(tmpSteadyAnimation));
			break;
		default :
			break;
		}
		
		
		StartAnimation currentSetStartAnimation = control.getStartAnimation();
		
		switch (currentStartAnimation) {
			case NO_ANIMATION:
				control.setStartAnimation(null);
				break;
	
			case START_LINEAR_MOVE_IN_ANIMATION:
				StartAnimation tmpStartAnimation = null;
				if(currentSetStartAnimation instanceof StartAnimationLinearMoveIn){
					tmpStartAnimation = currentSetStartAnimation;
				}
				control.setStartAnimation((StartAnimationLinearMoveIn)startAnimationPanels[START_LINEAR_MOVE_IN_ANIMATION].fillAnimationFromUI(tmpStartAnimation));
				break;
				
			case START_ZOOM_OUT_ANIMATION:
				// tmpStartAnimation is declared in the previous case; the cases share one scope,
				// so it is reset here rather than redeclared.
				tmpStartAnimation = null;
				if(currentSetStartAnimation instanceof StartAnimZoomOut){
					tmpStartAnimation = currentSetStartAnimation;
				}
				control.setStartAnimation((StartAnimZoomOut)startAnimationPanels[START_ZOOM_OUT_ANIMATION].fillAnimationFromUI(tmpStartAnimation));
				break;
				
			default :
				break;
		}
		
		EndAnimation currentSetEndAnimation = control.getEndAnimation();
		
		switch (currentEndAnimation) {
		case NO_ANIMATION:
			control.setEndAnimation(null);
			break;

		case END_LINEAR_MOVE_OUT_ANIMATION:
			EndAnimation tmpEndAnimation = null;
			if(currentSetEndAnimation instanceof EndAnimationLinearMoveOut){
				tmpEndAnimation = currentSetEndAnimation;
			}
			control.setEndAnimation((EndAnimationLinearMoveOut)endAnimationPanels[END_LINEAR_MOVE_OUT_ANIMATION].fillAnimationFromUI(tmpEndAnimation));
			break;
			
		default :
			break;
		}
	}

	/**
	 * Loads a steady animation into the UI. Null selects NOTHING, and the instanceof test below is
	 * false for null. Any non-null SteadyAnimation goes to the float panel and selects index 1.
	 * The panel is filled before the combo changes; if that changes the selection, the item
	 * listener runs selectSteadyAnimation, which keeps these values only when the selected control
	 * holds an animation of the matching class.
	 */
	public void setCurrentSteadyAnimation(SteadyAnimation animation) {
		if (animation == null) {
			jComboBox1.setSelectedIndex(NO_ANIMATION);
		}
		if (animation instanceof SteadyAnimation) {
			steadyAnimationPanels[STEADY_FLOAT_ANIMATION]
					.fillAnimationToUI(animation);
			jComboBox1.setSelectedIndex(STEADY_FLOAT_ANIMATION);
		}
		
	}
	
	/**
	 * Loads a start animation into the matching editor before selecting its index, following the
	 * same order as the steady case; a non-null animation of neither listed type leaves the combo
	 * as it is.
	 */
	public void setCurrentStartAnimation(StartAnimation animation) {
		if (animation == null) {
			jComboBox2.setSelectedIndex(NO_ANIMATION);
		}
		if (animation instanceof StartAnimationLinearMoveIn) {
			startAnimationPanels[START_LINEAR_MOVE_IN_ANIMATION]
					.fillAnimationToUI(animation);
			jComboBox2.setSelectedIndex(START_LINEAR_MOVE_IN_ANIMATION);
			
		} else if(animation instanceof StartAnimZoomOut) {
			startAnimationPanels[START_ZOOM_OUT_ANIMATION]
					.fillAnimationToUI(animation);
			jComboBox2.setSelectedIndex(START_ZOOM_OUT_ANIMATION);
			
		}
		
	}
	
	/**
	 * Loads an end animation the same way; only EndAnimationLinearMoveOut fills a panel, and any
	 * other non-null type leaves the combo unchanged.
	 */
	public void setCurrentEndAnimation(EndAnimation animation) {
		if (animation == null) {
			jComboBox3.setSelectedIndex(NO_ANIMATION);
		}
		if (animation instanceof EndAnimationLinearMoveOut) {
			endAnimationPanels[END_LINEAR_MOVE_OUT_ANIMATION]
					.fillAnimationToUI(animation);
			jComboBox3.setSelectedIndex(END_LINEAR_MOVE_OUT_ANIMATION);
			
		}
		
	}
	
	
	/**
	 * Writes the relative-position choice into control: NONE clears it, while RELATIVE_LOCATION is
	 * rejected for a control with no parent, then validated by the editor, then converted and
	 * stored.
	 */
	public void updateLocationProperties(Control control){
		if(control == null){
			return;
		}
		
		int index = jComboBox4.getSelectedIndex();
		
		if(index == 1){
			if(control.getParent() == null){
				JOptionPane.showMessageDialog(this, "Relative location can not be set on root control.");
				return;
			}
			if(!relativeLocationPanel.doValidation()){
				return;
			}
			// This first conversion is a trial: its result is discarded, and only a
			// RuntimeException matters, which becomes a message and leaves the control unchanged.
			// The call below converts again and stores that result.
			try{
				relativeLocationPanel.fillRelativeLayoutFromUI(null);
			}catch(RuntimeException e){
				JOptionPane.showMessageDialog(this, "Relative controls are not proper.");
				return;
				
			}
			
			control.setRelativeLocation(relativeLocationPanel.fillRelativeLayoutFromUI(null));
		}else{
			control.setRelativeLocation(null);
		}
	
		
	}
	
	/**
	 * Sets the combo from whether location exists, then calls updateRelativeLocation itself,
	 * because selecting the index that is already selected fires no item event and the section
	 * must still reload for the new control.
	 */
	public void setCurrentLoaction(RelativeLayout location) {
		if (location == null) {
			jComboBox4.setSelectedIndex(0);
		} else {
			jComboBox4.setSelectedIndex(1);
		}
		updateRelativeLocation();
		
	}

	
	
	
	/**
	 * Loads a layout into the matching editor and selects it; null selects LET_PARENT_DECIDE. Each
	 * editor is filled before its index is set, so a selectLayout triggered by the change finds a
	 * matching layout on the selected control and keeps the values. The checks are separate ifs,
	 * so a layout matching several types ends on the last, and a layout of none of these types
	 * leaves the combo unchanged.
	 */
	public void setCurrentLayout(Layout layout) {
		if (layout == null) {
			layoutOptionsCombo
					.setSelectedIndex(LAYOUT_LET_PARENT_DECIDE);
		}

		if (layout instanceof GridArrangerLayout) {
			((LayoutPanelGridArranger) layoutPanels[LAYOUT_GRID_ARRANGER])
					.fillGridArrangerLayoutToUI((GridArrangerLayout) layout);
			layoutOptionsCombo.setSelectedIndex(LAYOUT_GRID_ARRANGER);
		}
		
		if (layout instanceof LinearLayout) {
			((LayoutPanelLinearLayout) layoutPanels[LAYOUT_LINEAR])
					.fillLinearLayoutToUI((LinearLayout) layout);
			layoutOptionsCombo.setSelectedIndex(LAYOUT_LINEAR);
		}
		if (layout instanceof PropotionLayout) {
			((LayoutPanelPropotionLayout) layoutPanels[LAYOUT_PROPOTION_BASED])
					.fillPropotionLayoutToUI((PropotionLayout) layout);
			layoutOptionsCombo.setSelectedIndex(LAYOUT_PROPOTION_BASED);
		}
		if (layout instanceof GridLayout) {
			((LayoutPanelGridLayout) layoutPanels[LAYOUT_GRID])
					.fillGridLayoutToUI((GridLayout) layout);
			layoutOptionsCombo.setSelectedIndex(LAYOUT_GRID);
		}
	}
	
	
	
	/**
	 * Applies the chosen layout to control. Any choice other than LET_PARENT_DECIDE needs a
	 * Container, and the chosen editor must pass doValidation. The control's current layout is
	 * passed to the editor's fill method when it already has that type, otherwise null, and the
	 * result replaces it; LET_PARENT_DECIDE sets the layout to null.
	 */
	public void updateControlLayoutProperties(Control control) {
		if (control == null) {
			return;
		}
		
		int layoutIndex = this.layoutOptionsCombo.getSelectedIndex();
		
		if (!(control instanceof Container) && layoutIndex != LAYOUT_LET_PARENT_DECIDE) {
			JOptionPane.showMessageDialog(this,
					"This layout can not be set no control. This can be applied only on Container.");
			return;
		}

		// Runs for LET_PARENT_DECIDE too, whose editor is cast to LayoutPanel like the others.
		if (!((LayoutPanel) layoutPanels[layoutIndex]).doValidation()) {
			return;
		}
		
		Layout currentLayout = control.getLayout();
		
		switch (layoutIndex) {
			case LAYOUT_PROPOTION_BASED:
				PropotionLayout currentPropotionLayout = null;
				if(currentLayout instanceof PropotionLayout){
					currentPropotionLayout = (PropotionLayout)currentLayout;
				}
				control.setLayout(((LayoutPanelPropotionLayout)layoutPanels[LAYOUT_PROPOTION_BASED]).fillPropotionLayoutFromUI(currentPropotionLayout));
				
				break;
	
			case LAYOUT_LET_PARENT_DECIDE:
				control.setLayout(null);
				break;
				
			case LAYOUT_LINEAR:
				LinearLayout currentLinearLayout = null;
				if(currentLayout instanceof LinearLayout){
					currentLinearLayout = (LinearLayout)currentLayout;
				}
				control.setLayout(((LayoutPanelLinearLayout) layoutPanels[LAYOUT_LINEAR])
						.fillLinearLayoutFromUI(currentLinearLayout));
				break;
	
			case LAYOUT_GRID:
				GridLayout currentGridLayout = null;
				if(currentLayout instanceof GridLayout){
					currentGridLayout = (GridLayout)currentLayout;
				}
				control.setLayout(((LayoutPanelGridLayout) layoutPanels[LAYOUT_GRID])
						.fillGridLayoutFromUI(currentGridLayout));
				break;
				
			case LAYOUT_GRID_ARRANGER:
				GridArrangerLayout currentGridArrangerLayout = null;
				if(currentLayout instanceof GridArrangerLayout){
					currentGridArrangerLayout = (GridArrangerLayout)currentLayout;
				}
				control.setLayout(((LayoutPanelGridArranger) layoutPanels[LAYOUT_GRID_ARRANGER])
						.fillGridArrangerLayoutFromUI(currentGridArrangerLayout));
				break;
					
		}

	}
	
	/**
	 * Validates, then writes every editable row back into control, then lets the type-specific
	 * panel update it. The checks run in order: the table editor's check, the type panel's check
	 * (skipped for NO_CONTROL_TYPE), then the three image rows. The first failure shows a message
	 * and returns before anything is written.
	 */
	public void updateControlProperties(Control control){
		if(control == null){
			return;
		}
		// varifyValues yields the name of a value that fails, or null when all pass; the message
		// shows that name.
		String value = customEditor.varifyValues();
		if(value != null){
			JOptionPane.showMessageDialog(this, "Value of " + value + " is not valid.");
			return;
			
		}
		
		if(getControlTypeId(control) != NO_CONTROL_TYPE){
			value = specificPanels[getControlTypeId(control)].varifyValues();
			if(value != null){
				JOptionPane.showMessageDialog(this, "Value of " + value + " is not valid.");
				return;
				
			}	
		}
		
		// table rows: 7 selection border image, 11 bg image, 13 selection bg image
		if(!isValidImage(7)){
			JOptionPane.showMessageDialog(this, "Value of Selection Border Image is not valid.");
			return;
			
		}
		
		if(!isValidImage(11)){
			JOptionPane.showMessageDialog(this, "Value of Bg image is not valid.");
			return;
			
		}
		
		if(!isValidImage(13)){
			JOptionPane.showMessageDialog(this, "Value of selection Bg image is not valid.");
			return;
			
		}
		
		// counter follows prepreGeneralUiTable's row order. Where one row feeds two setters, the
		// first reads counter without advancing and the second advances it, so both read the same
		// row.
		int counter = 0;
		control.setId( (Integer)customEditor.getValue(counter++));
		control.setBgType( (Integer)customEditor.getValue(counter++));
		control.setSelectable((Boolean) customEditor.getValue(counter++));
		control.setVisible((Boolean) customEditor.getValue(counter++));
		// Row 4 sets both the corner PNG id and the model found for that id in
		// CornerPNGModelHolder.
		control.setCornerPNGBgResId((Integer)customEditor.getValue(counter));
		control.setCornerPngBg(CornerPNGModelHolder.getPNGBoxHolder().getCornerPngBox((Integer)customEditor.getValue(counter++)));
		control.setBorderColor( (Integer)customEditor.getValue(counter++));
		control.setSelectionBorderColor( (Integer)customEditor.getValue(counter++));
		// Row 7 stores both the image it resolves to and the raw id; isValidImage has already
		// checked that a non -1 id resolves.
		control.setSelectionBorderImage(ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(counter)));
		control.setSelectionBorderImageId((Integer)customEditor.getValue(counter++));
		control.setBorderThickness( (Integer)customEditor.getValue(counter++));
		control.setBgColor( (Integer)customEditor.getValue(counter++));
		control.setSelectionBgColor( (Integer)customEditor.getValue(counter++));
		control.setBgImage(ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(counter)));
		control.setBgImageResourceId((Integer)customEditor.getValue(counter++));
		control.setStretchBg( (Boolean)customEditor.getValue(counter++));
		control.setSelectionBgImage(ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(counter)));
		control.setSelectionBgImageResourceId((Integer)customEditor.getValue(counter++));
		control.setStretchSelBg( (Boolean)customEditor.getValue(counter++));
		control.setAdjustDimentionsFromBgImage( (Boolean)customEditor.getValue(counter++));
		control.setRotation( (Integer)customEditor.getValue(counter++));
		control.setAdditionalWidth( (Integer)customEditor.getValue(counter++));
		control.setAdditionalHeight( (Integer)customEditor.getValue(counter++));
		control.setOrigionalX( (Integer)customEditor.getValue(counter++));
		control.setOrigionalY( (Integer)customEditor.getValue(counter++));
		control.setSizeSettingX( (Integer)customEditor.getValue(counter++));
		control.setSizeSettingY( (Integer)customEditor.getValue(counter++));
		control.setSizeRelationX( (Integer)customEditor.getValue(counter++));
		control.setSizeRelationY( (Integer)customEditor.getValue(counter++));
		control.setWidth( (Integer)customEditor.getValue(counter++));
		control.setHeight( (Integer)customEditor.getValue(counter++));
		control.setPortWidth((Boolean) customEditor.getValue(counter++));
		control.setPortHeight((Boolean) customEditor.getValue(counter++));
		control.setClickable((Boolean) customEditor.getValue(counter++));
		
		// X and Y are read-only
		counter+=2;
		
		
		// Reading resumes at row 32, Clip Data: Clickable left counter at 30 and the skip added 2.
		control.setClipData((Boolean) customEditor.getValue(counter++));
		control.setWidthWeight((Integer)customEditor.getValue(counter++));
		control.setHeightWeight((Integer)customEditor.getValue(counter++));
		control.setUserData((String)customEditor.getValue(counter++));
		control.setDelayInSelection((Integer)customEditor.getValue(counter++));
		control.setEndAnimOnSelf((Boolean) customEditor.getValue(counter++));
		
		control.setZoomPersentOnSelection((Integer)customEditor.getValue(counter++));
		control.setSelectionAdditionalX((Integer)customEditor.getValue(counter++));
		control.setSelectionAdditionalY((Integer)customEditor.getValue(counter++));
		
		control.setLeftChild((Integer)customEditor.getValue(counter++));
		control.setRightChild((Integer)customEditor.getValue(counter++));
		control.setDownChild((Integer)customEditor.getValue(counter++));
		control.setUpChild((Integer)customEditor.getValue(counter++));
		
		control.setLeftInBound((Integer)customEditor.getValue(counter++));
		control.setRightInBound((Integer)customEditor.getValue(counter++));
		control.setTopInBound((Integer)customEditor.getValue(counter++));
		control.setBottomInBound((Integer)customEditor.getValue(counter++));
		control.setPortBounds((Boolean) customEditor.getValue(counter++));
		control.setSkipParentWrapSizeCalc((Boolean) customEditor.getValue(counter++));
		control.setAddShifPerFromSizeX((Integer)customEditor.getValue(counter++));
		control.setAddShifPerFromSizeY((Integer)customEditor.getValue(counter++));
		// Runs for every type, including NO_CONTROL_TYPE, whose validation was skipped above.
		specificPanels[getControlTypeId(control)].update(control);
		
	}
	
	/**
	 * Maps a control to its type id by instanceof tests in a fixed order, where the first match
	 * wins. Container is tested after all the specific types, so any of them that is also a
	 * Container still gets its own id. Anything else, including null, gives NO_CONTROL_TYPE.
	 */
	public int getControlTypeId(Control c){
		if(c instanceof TextControl){
			return TEXT_CONTROL_TYPE;
		}
		if(c instanceof ImageControl){
			return ICON_CONTROL_TYPE;
		}
		if(c instanceof CustomControl){
			return CUSTOM_CONTROL_TYPE;
		}
		if(c instanceof MultilineTextControl){
			return MULTILINE_CONTROL_TYPE;
		}
		if(c instanceof ToggleIconControl){
			return TOGGLE_IMAGE_CONTROL_TYPE;
		}
		if(c instanceof ProgressBar){
			return POGRESS_CONTROL_TYPE;
		}
		if(c instanceof GradualUpdate){
			return GRADUAL_UPDATE_CONTROL_TYPE;
		}
		if(c instanceof TabPane){
			return TABPANE_CONTROL_TYPE;
		}
		if(c instanceof TabControl){
			return TAB_CONTROL_TYPE;
		}
		if(c instanceof Container){
			return CONTAINER_TYPE;
		}
		return NO_CONTROL_TYPE;
	}
	
	/**
	 * True when the id in the given table row is -1, meaning no image, or resolves to an image in
	 * ImageModelHolder. Example: 5 with no image 5 registered gives false, and the caller shows a
	 * message.
	 */
	private boolean isValidImage(int index){
		if(((Integer)customEditor.getValue(index)).intValue() ==-1){
			return true;
			
		}
		if(((Integer)customEditor.getValue(index)).intValue() !=-1 && ImageModelHolder.getImageHolder().getImage((Integer)customEditor.getValue(index)) == null){
			return false;
			
		}
		return true;
	 }
	
	

	/**
	 * Uses the Nimbus look and feel when installed and keeps the default otherwise; failures are
	 * logged and start-up continues. A first argument is remembered as the file to open and as the
	 * last open directory. The frame is built, maximized and shown on the event dispatch thread,
	 * then the file is opened, with errors shown in a dialog.
	 */
	public static void main(String args[]) {
		try {
			for (UIManager.LookAndFeelInfo info : UIManager
					.getInstalledLookAndFeels()) {
				if ("Nimbus".equals(info.getName())) {
					UIManager.setLookAndFeel(info.getClassName());
					break;
				}
			}
		} catch (ClassNotFoundException ex) {
			Logger.getLogger(MenuCreatorMain.class.getName()).log(
					Level.SEVERE, null, ex);
		} catch (InstantiationException ex) {
			Logger.getLogger(MenuCreatorMain.class.getName()).log(
					Level.SEVERE, null, ex);
		} catch (IllegalAccessException ex) {
			Logger.getLogger(MenuCreatorMain.class.getName()).log(
					Level.SEVERE, null, ex);
		} catch (UnsupportedLookAndFeelException ex) {
			Logger.getLogger(MenuCreatorMain.class.getName()).log(
					Level.SEVERE, null, ex);
		}

		/* Create and display the form */
		if(args != null && args.length > 0){
			openPath = args[0];
			SystemController.getInstance().setLastOpenDir(openPath);
		}
		
		// Swing components are meant to be created on the event dispatch thread, hence
		// invokeLater.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				MenuCreatorMain frame = new MenuCreatorMain();
				frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
				frame.setVisible(true);
				try{
					if(openPath != null){
						frame.open(openPath);
					}
				}catch (Exception e) {
					JOptionPane.showMessageDialog(frame, "Error while Opening: "+e.toString());
				}
				
				
			}
		});
	}

	/**
	 * Components created in initComponents; the back panels are holders whose single child is
	 * swapped by the select... and fill methods.
	 */
	private JPanel animationEndBackPanel;
	private JPanel animationStartBackPanel;
	private JPanel animationSteadyBackPanel;
	private JTable commanProperty;
	private JPanel controlSpecificBack;
	private JPanel controlSpecificMainPanel;
	private JPanel editorBackPanel;
	private JButton jButton4;
	private JButton jButton5;
	private JButton jButton6;
	private JButton jButton8;
	/**
	 * Raw combo fields: the first three select steady, start and end animations by index, and
	 * jComboBox4 chooses between no relative location (0) and a relative location (1).
	 */
	private JComboBox jComboBox1;
	private JComboBox jComboBox2;
	private JComboBox jComboBox3;
	private JComboBox jComboBox4;
	private JMenu jMenu1;
	private JMenu jMenu2;
	private JMenu jMenu3;
	private JMenuBar jMenuBar1;
	private JMenuItem jMenuItem1;
	private JMenuItem jMenuItem10;
	private JMenuItem jMenuItem11;
	private JMenuItem jMenuItem12;
	private JMenuItem jMenuItem13;
	private JMenuItem jMenuItem2;
	private JMenuItem jMenuItem3;
	private JMenuItem jMenuItem4;
	private JMenuItem jMenuItem5;
	private JMenuItem jMenuItem6;
	private JMenuItem jMenuItem7;
	private JMenuItem jMenuItem8;
	private JMenuItem jMenuItem9;
	private JPanel jPanel1;
	private JPanel jPanel10;
	private JPanel jPanel11;
	private JPanel jPanel12;
	private JPanel jPanel13;
	private JPanel jPanel14;
	private JPanel jPanel15;
	private JPanel jPanel16;
	private JPanel jPanel17;
	private JPanel jPanel18;
	private JPanel jPanel19;
	private JPanel jPanel2;
	private JPanel jPanel20;
	private JPanel jPanel22;
	private JPanel jPanel3;
	private JPanel jPanel4;
	private JPanel jPanel9;
	private JScrollPane jScrollPane10;
	private JScrollPane jScrollPane4;
	private JScrollPane jScrollPane5;
	private JScrollPane jScrollPane6;
	private JScrollPane jScrollPane7;
	private JScrollPane jScrollPane8;
	private JScrollPane jScrollPane9;
	private JSplitPane jSplitPane1;
	/**
	 * Its selected index doubles as the LAYOUT_ constant and the index into layoutPanels.
	 */
	private JComboBox layoutOptionsCombo;
	private JPanel layoutPanelPack;

}
