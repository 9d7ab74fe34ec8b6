package com.garlevel.ui;

import javax.swing.JFrame;

public class ApplyProperty extends JFrame {
}
