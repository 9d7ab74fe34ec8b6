/*
 * Replacement for the maker's gtantra font library, written from Menu Creator's calls
 * (the original can't be had).
 */
package com.garlevel.gtantra;

import java.nio.file.Files;
import java.nio.file.Paths;

public class GTantra {

	public static byte[] getFileByteData(String path) throws Exception {
		return Files.readAllBytes(Paths.get(path));
	}

}
