/*
 * Opens a file path through GeoTools' file data store lookup and returns that store's feature
 * source.
 */
package cn.edu.belriza.nggis.project.geology.utils;

import java.io.File;

import org.geotools.data.FileDataStore;
import org.geotools.data.FileDataStoreFinder;
import org.geotools.data.simple.SimpleFeatureSource;

public class ShpFileReader {

	/** 打开Shp文件并返回其要素源
	 * @param path
	 */
	public SimpleFeatureSource getFeatureSource(String path) throws Exception {
		// Yields null for files that no file data store handles.
		FileDataStore store = FileDataStoreFinder.getDataStore(new File(path));
		return store.getFeatureSource();
	}

}
