package com.garlevel.ui;

import javax.swing.JFrame;

public class SourceSample extends JFrame {
}
