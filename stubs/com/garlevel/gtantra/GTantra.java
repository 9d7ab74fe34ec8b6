package com.garlevel.gtantra;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import com.garlevel.gtantra.GFont;
import com.garlevel.miniframework.*;
import com.garlevel.miniframework.animation.*;
import com.garlevel.miniframework.controls.*;
import com.garlevel.miniframework.layout.*;

/*
 * Replacement for the maker's gtantra font library, written from Menu Creator's calls
 * (the original can't be had).
 */

public class GTantra {

	public static byte[] getFileByteData(String path) throws Exception {
		return Files.readAllBytes(Paths.get(path));
	}

}
