package com.garlevel.ui;

import javax.swing.JFrame;

public class ResourcesDirectory extends JFrame {
}
