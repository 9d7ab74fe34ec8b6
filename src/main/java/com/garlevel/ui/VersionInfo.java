package com.garlevel.ui;

import javax.swing.JFrame;

public class VersionInfo extends JFrame {
}
