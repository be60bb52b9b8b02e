/*
 * Provides static helpers for image files in shared external storage, plus the fixed drawable id
 * lists that make up the asset categories. createTempImageFile makes files with a fixed name
 * prefix in the public Pictures folder, and clearTempImages later deletes files there whose names
 * start with that same prefix, so the two strings must stay equal. Both find the folder through
 * getPicturesDirectory, which creates it on demand. The six id lists are paired with a string
 * resource for their names in the categories array, which has to be initialized after them.
 */
package com.pritedex.game.clashmyface;

import android.net.Uri;
import android.os.Environment;

import com.pritedex.ads.StoreLinks;
import com.pritedex.game.pokeselfie.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every member declared here is static, so the helpers and lists are reached through the class
 * name without an instance.
 */
public class FaceStickerCatalog extends StoreLinks
{
	
   // ---------- service functions ------------
	public static File getPicturesDirectory()
	{
		// This is the shared, public Pictures folder rather than an app-private one, so files
		// placed here are not private to the app.
		File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		// Creates the folder and any missing parents on first use; the boolean from mkdirs is
		// ignored, so a File is returned even when creation failed, and a later write into it is
		// what reports the problem.
		if (!directory.exists())
			directory.mkdirs();
		// Both createTempImageFile and clearTempImages resolve their folder here, so they share
		// one source for the location.
		return directory;
	}
	
	/**
	 * Takes the Uri's path component as a filesystem path; a file: Uri leads to a deletion, while
	 * a Uri whose path names no real file removes nothing.
	 */
	public static void deleteFile(Uri uri)
	{
		// A null Uri is a silent no-op.
		if (uri != null)
			try
		    {
			    // getPath can return null, and the File constructor then throws
			    // NullPointerException, which the catch below absorbs.
			    File f = new File(uri.getPath());
			    // The boolean result is dropped and every Throwable is swallowed, so callers never
			    // learn whether the file is gone; treat this as best-effort cleanup.
			    f.delete();
		    }
			catch (Throwable e) {}
	}

	
	/**
	 * Returns a new empty .jpg file in the Pictures folder, or null when it could not be created.
	 */
	public static File createTempImageFile()
	{
	   // Stays null if creation throws, so callers must check for null before writing.
	   File file = null;	
	   try 
	   {
		   // createTempFile inserts a generated string between prefix and suffix and creates a
		   // file that did not exist before the call, so no two calls get the same file. The file
		   // is not removed automatically. The prefix must equal the one clearTempImages matches,
		   // or these files are never cleared.
		   file = File.createTempFile("clash-my-face-tmp-image", ".jpg", FaceStickerCatalog.getPicturesDirectory());
	   } 
	   catch (IOException e) 	   
	   {
		   // An unwritable or missing folder ends up here: the trace is printed and null is
		   // returned.
		   e.printStackTrace();
	   }
	   return file;
	}
	
	
	/**
	 * Deletes files in the Pictures folder whose names begin with the prefix createTempImageFile
	 * uses, leaving other files there alone.
	 */
	public static void clearTempImages()
	{
		File directory = FaceStickerCatalog.getPicturesDirectory();
		// listFiles returns null when the folder is missing or unreadable; iterating that null
		// throws NullPointerException, which the catch turns into a no-op. An exception partway
		// through ends the loop, so later matching files remain.
		try
		{
		   // Matching is by name prefix only; the extension is not checked and each delete result
		   // is ignored.
		   for (File f: directory.listFiles())
			  if (f.getName().startsWith("clash-my-face-tmp-image"))
				  f.delete();
		}
		catch (Throwable e) {}
	}
	
	
	
	/**
	 * Ensures a DCIM/Camera folder exists under the external storage root, creating parents as
	 * needed; it returns nothing and reports no failure.
	 */
	public static void createCameraDirectory()
	{
	   File extDirectory = Environment.getExternalStorageDirectory();
	   // A null storage root means the method does nothing.
	   if (extDirectory != null)
	   {
		   // The relative child path resolves under the root, for example root/DCIM/Camera.
		   File camDirectory = new File(extDirectory, "DCIM" + File.separator + "Camera");
		   if (!camDirectory.exists())
		     camDirectory.mkdirs(); 
	   }
	}
	
	
	//---- ID lists ---------
	public static final ArrayList pokemonIds = new
			ArrayList(Arrays.asList
			(
			  new Integer[]
			  {
			    R.drawable.pokemon1,
			    R.drawable.pokemon2,
			    R.drawable.pokemon3,
			    R.drawable.pokemon4,
			    R.drawable.pokemon5,
			    R.drawable.pokemon6,
			    R.drawable.pokemon7,
			    R.drawable.pokemon8,
			    R.drawable.pokemon9,
			    R.drawable.pokemon10,
			    R.drawable.pokemon11,
			    R.drawable.pokemon12,
			    R.drawable.pokemon13,
			    R.drawable.pokemon14,
			    R.drawable.pokemon15,
			    R.drawable.pokemon16,
			    R.drawable.pokemon17,
			    R.drawable.pokemon18,
			    R.drawable.pokemon19,
			    R.drawable.pokemon20,
			    R.drawable.pokemon21,
			    R.drawable.pokemon22,
			    R.drawable.pokemon23,
			    R.drawable.pokemon24,
			    R.drawable.pokemon25,
			    R.drawable.pokemon26,
			    R.drawable.pokemon27,
			    R.drawable.pokemon28,
			    R.drawable.pokemon29,
			    R.drawable.pokemon30,
			    R.drawable.pokemon31,
			    R.drawable.pokemon32,
			    R.drawable.pokemon33,
			    R.drawable.pokemon34,
			    R.drawable.pokemon35,
			    R.drawable.pokemon36,
			    R.drawable.pokemon37,
			    R.drawable.pokemon38,
			    R.drawable.pokemon39,
			    R.drawable.pokemon40,
			    R.drawable.pokemon41,
			    R.drawable.pokemon42,
			    R.drawable.pokemon43,
			    R.drawable.pokemon44,
			    R.drawable.pokemon45,
			    R.drawable.pokemon46,
			    R.drawable.pokemon47,
			    R.drawable.pokemon48,
			    R.drawable.pokemon49,
			    R.drawable.pokemon50,
			    R.drawable.pokemon51,
			    R.drawable.pokemon52,
			    R.drawable.pokemon53,
			    R.drawable.pokemon54,
			    R.drawable.pokemon55,
			    R.drawable.pokemon56,
			    R.drawable.pokemon57,
			    R.drawable.pokemon58,
			    R.drawable.pokemon59,
			    R.drawable.pokemon60,
			    R.drawable.pokemon61,
			    R.drawable.pokemon62,
			    R.drawable.pokemon63,
			    R.drawable.pokemon64,
			    R.drawable.pokemon65,
			  }			
			));
	
	
	/**
	 * Like pokemonIds above, which has 65 entries, this is a raw ArrayList copied from a fixed
	 * Integer array. It holds boxed R.drawable ids in the order written and can be changed at
	 * runtime, because final fixes only the reference. This list has 53 entries.
	 */
	public static final ArrayList stickerIds = new 
			ArrayList(Arrays.asList
			(
			  new Integer[]
			  {
			    R.drawable.sticker00,
			    R.drawable.sticker0,
			    R.drawable.sticker1,	
			    R.drawable.sticker2,
			    R.drawable.sticker3,
			    R.drawable.sticker4,
			    R.drawable.sticker5,
			    R.drawable.sticker6,
			    R.drawable.sticker7,
			    R.drawable.sticker8,
			    R.drawable.sticker9,
			    R.drawable.sticker10,
			    R.drawable.sticker11,
			    R.drawable.sticker12,
			    R.drawable.sticker13,
			    R.drawable.sticker14,
			    R.drawable.sticker15,
			    R.drawable.sticker16,
			    R.drawable.sticker17,
			    R.drawable.sticker18,
			    R.drawable.sticker19,
			    R.drawable.sticker20,
			    R.drawable.sticker21,
			    R.drawable.sticker22,
			    R.drawable.sticker23,
			    R.drawable.sticker24,
			    R.drawable.sticker25,
			    R.drawable.sticker26,
			    R.drawable.sticker27,
			    R.drawable.sticker28,
			    R.drawable.sticker29,
			    R.drawable.sticker30,
			    R.drawable.sticker31,
			    R.drawable.sticker32,
			    R.drawable.sticker33,
			    R.drawable.sticker34,
			    R.drawable.sticker35,
			    R.drawable.sticker37,
			    R.drawable.sticker39,
			    R.drawable.sticker41,
			    R.drawable.sticker42,
			    R.drawable.sticker43,
			    R.drawable.sticker44,
			    R.drawable.sticker45,
			    R.drawable.sticker46,
			    R.drawable.sticker47,
			    R.drawable.sticker48,
			    R.drawable.sticker49,
			    R.drawable.sticker50,
			    R.drawable.sticker51,
			    R.drawable.sticker52,
			    R.drawable.sticker53,
			    R.drawable.sticker54,
			  }
			));
	
	
	/**
	 * 45 pokesmile ids, 1 through 45; an entry's position here is its list index, so an insertion
	 * shifts every later index.
	 */
	public static final ArrayList pokesmileIds = new 
			ArrayList(Arrays.asList
			(
			  new Integer[]
			  {
			    R.drawable.pokesmile1,
			    R.drawable.pokesmile2,
			    R.drawable.pokesmile3,
			    R.drawable.pokesmile4,
			    R.drawable.pokesmile5,
			    R.drawable.pokesmile6,
			    R.drawable.pokesmile7,
			    R.drawable.pokesmile8,
			    R.drawable.pokesmile9,
			    R.drawable.pokesmile10,
			    R.drawable.pokesmile11,
			    R.drawable.pokesmile12,
			    R.drawable.pokesmile13,
			    R.drawable.pokesmile14,
			    R.drawable.pokesmile15,
			    R.drawable.pokesmile16,
			    R.drawable.pokesmile17,
			    R.drawable.pokesmile18,
			    R.drawable.pokesmile19,
			    R.drawable.pokesmile20,
			    R.drawable.pokesmile21,
			    R.drawable.pokesmile22,
			    R.drawable.pokesmile23,
			    R.drawable.pokesmile24,
			    R.drawable.pokesmile25,
			    R.drawable.pokesmile26,
			    R.drawable.pokesmile27,
			    R.drawable.pokesmile28,
			    R.drawable.pokesmile29,
			    R.drawable.pokesmile30,
			    R.drawable.pokesmile31,
			    R.drawable.pokesmile32,
			    R.drawable.pokesmile33,
			    R.drawable.pokesmile34,
			    R.drawable.pokesmile35,
			    R.drawable.pokesmile36,
			    R.drawable.pokesmile37,
			    R.drawable.pokesmile38,
			    R.drawable.pokesmile39,
			    R.drawable.pokesmile40,
			    R.drawable.pokesmile41,
			    R.drawable.pokesmile42,
			    R.drawable.pokesmile43,
			    R.drawable.pokesmile44,
			    R.drawable.pokesmile45,
			  }
			));
	
	/**
	 * 60 smile ids, 1 through 60.
	 */
	public static final ArrayList smileIds = new 
			ArrayList(Arrays.asList
			(
			  new Integer[]
			  {
			    R.drawable.smile1,
			    R.drawable.smile2,
			    R.drawable.smile3,
			    R.drawable.smile4,
			    R.drawable.smile5,
			    R.drawable.smile6,
			    R.drawable.smile7,
			    R.drawable.smile8,
			    R.drawable.smile9,
			    R.drawable.smile10,
			    R.drawable.smile11,
			    R.drawable.smile12,
			    R.drawable.smile13,
			    R.drawable.smile14,
			    R.drawable.smile15,
			    R.drawable.smile16,
			    R.drawable.smile17,
			    R.drawable.smile18,
			    R.drawable.smile19,
			    R.drawable.smile20,
			    R.drawable.smile21,
			    R.drawable.smile22,
			    R.drawable.smile23,
			    R.drawable.smile24,
			    R.drawable.smile25,
			    R.drawable.smile26,
			    R.drawable.smile27,
			    R.drawable.smile28,
			    R.drawable.smile29,
			    R.drawable.smile30,
			    R.drawable.smile31,
			    R.drawable.smile32,
			    R.drawable.smile33,
			    R.drawable.smile34,
			    R.drawable.smile35,
			    R.drawable.smile36,
			    R.drawable.smile37,
			    R.drawable.smile38,
			    R.drawable.smile39,
			    R.drawable.smile40,
			    R.drawable.smile41,
			    R.drawable.smile42,
			    R.drawable.smile43,
			    R.drawable.smile44,
			    R.drawable.smile45,
			    R.drawable.smile46,
			    R.drawable.smile47,
			    R.drawable.smile48,
			    R.drawable.smile49,
			    R.drawable.smile50,
			    R.drawable.smile51,
			    R.drawable.smile52,
			    R.drawable.smile53,
			    R.drawable.smile54,
			    R.drawable.smile55,
			    R.drawable.smile56,
			    R.drawable.smile57,
			    R.drawable.smile58,
			    R.drawable.smile59,
			    R.drawable.smile60,							
			  }
			));
	
	/**
	 * 22 cloud ids, 1 through 22.
	 */
	public static final ArrayList cloudIds =  new 
			ArrayList(Arrays.asList
			(
			  new Integer[]
			  {
			    R.drawable.cloud1,
			    R.drawable.cloud2,
			    R.drawable.cloud3,
			    R.drawable.cloud4,
			    R.drawable.cloud5,
			    R.drawable.cloud6,
			    R.drawable.cloud7,
			    R.drawable.cloud8,
			    R.drawable.cloud9,
			    R.drawable.cloud10,
			    R.drawable.cloud11,
			    R.drawable.cloud12,
			    R.drawable.cloud13,
			    R.drawable.cloud14,
			    R.drawable.cloud15,
			    R.drawable.cloud16,
			    R.drawable.cloud17,
			    R.drawable.cloud18,
			    R.drawable.cloud19,
			    R.drawable.cloud20,
			    R.drawable.cloud21,
			    R.drawable.cloud22,
			  }
			));
	
	/**
	 * 136 flag ids, 1 through 136, the longest list.
	 */
	public static final ArrayList flagIds =  new 
			ArrayList(Arrays.asList
			(
			  new Integer[]
			  {			   
			    R.drawable.flag1,
			    R.drawable.flag2,
			    R.drawable.flag3,
			    R.drawable.flag4,
			    R.drawable.flag5,
			    R.drawable.flag6,
			    R.drawable.flag7,
			    R.drawable.flag8,
			    R.drawable.flag9,
			    R.drawable.flag10,
			    R.drawable.flag11,
			    R.drawable.flag12,
			    R.drawable.flag13,
			    R.drawable.flag14,
			    R.drawable.flag15,
			    R.drawable.flag16,
			    R.drawable.flag17,
			    R.drawable.flag18,
			    R.drawable.flag19,
			    R.drawable.flag20,
			    R.drawable.flag21,
			    R.drawable.flag22,
			    R.drawable.flag23,
			    R.drawable.flag24,
			    R.drawable.flag25,
			    R.drawable.flag26,	
			    R.drawable.flag27,
			    R.drawable.flag28,
			    R.drawable.flag29,
			    R.drawable.flag30,
			    R.drawable.flag31,
			    R.drawable.flag32,
			    R.drawable.flag33,
			    R.drawable.flag34,
			    R.drawable.flag35,
			    R.drawable.flag36,
			    R.drawable.flag37,
			    R.drawable.flag38,
			    R.drawable.flag39,
			    R.drawable.flag40,
			    R.drawable.flag41,
			    R.drawable.flag42,
			    R.drawable.flag43,
			    R.drawable.flag44,
			    R.drawable.flag45,
			    R.drawable.flag46,
			    R.drawable.flag47,
			    R.drawable.flag48,
			    R.drawable.flag49,
			    R.drawable.flag50,
			    R.drawable.flag51,	
			    R.drawable.flag52,
			    R.drawable.flag53,
			    R.drawable.flag54,
			    R.drawable.flag55,
			    R.drawable.flag56,
			    R.drawable.flag57,
			    R.drawable.flag58,
			    R.drawable.flag59,
			    R.drawable.flag60,
			    R.drawable.flag61,
			    R.drawable.flag62,
			    R.drawable.flag63,
			    R.drawable.flag64,
			    R.drawable.flag65,
			    R.drawable.flag66,
			    R.drawable.flag67,
			    R.drawable.flag68,
			    R.drawable.flag69,
			    R.drawable.flag70,
			    R.drawable.flag71,	
			    R.drawable.flag72,
			    R.drawable.flag73,
			    R.drawable.flag74,
			    R.drawable.flag75,
			    R.drawable.flag76,
			    R.drawable.flag77,
			    R.drawable.flag78,
			    R.drawable.flag79,
			    R.drawable.flag80,
			    R.drawable.flag81,
			    R.drawable.flag82,
			    R.drawable.flag83,
			    R.drawable.flag84,
			    R.drawable.flag85,
			    R.drawable.flag86,
			    R.drawable.flag87,
			    R.drawable.flag88,
			    R.drawable.flag89,
			    R.drawable.flag90,
			    R.drawable.flag91,	
			    R.drawable.flag92,
			    R.drawable.flag93,
			    R.drawable.flag94,
			    R.drawable.flag95,
			    R.drawable.flag96,
			    R.drawable.flag97,
			    R.drawable.flag98,
			    R.drawable.flag99,
			    R.drawable.flag100,
			    R.drawable.flag101,
			    R.drawable.flag102,
			    R.drawable.flag103,
			    R.drawable.flag104,
			    R.drawable.flag105,
			    R.drawable.flag106,
			    R.drawable.flag107,
			    R.drawable.flag108,
			    R.drawable.flag109,
			    R.drawable.flag110,
			    R.drawable.flag111,	
			    R.drawable.flag112,
			    R.drawable.flag113,
			    R.drawable.flag114,
			    R.drawable.flag115,
			    R.drawable.flag116,
			    R.drawable.flag117,
			    R.drawable.flag118,
			    R.drawable.flag119,
			    R.drawable.flag120,
			    R.drawable.flag121,
			    R.drawable.flag122,
			    R.drawable.flag123,
			    R.drawable.flag124,
			    R.drawable.flag125,
			    R.drawable.flag126,
			    R.drawable.flag127,
			    R.drawable.flag128,
			    R.drawable.flag129,
			    R.drawable.flag130,
			    R.drawable.flag131,
			    R.drawable.flag132,
			    R.drawable.flag133,
			    R.drawable.flag134,	
			    R.drawable.flag135,
			    R.drawable.flag136,
			  }
			));
	
	
	/**
	 * Static fields initialize in textual order, and a simple-name reference to a static field
	 * declared later would not compile here, so every list must stay above this array. Each
	 * category keeps the list object itself, not a copy, so a change to flagIds is seen through
	 * categories[5].ids. The raw lists reach the ArrayList<Integer> field through an unchecked
	 * conversion. The array order, pokemon at index 0 through flag at index 5, is the category
	 * index order, and final does not stop elements from being replaced.
	 */
	public static final AssetCategory categories[] =
	{
	   new AssetCategory(pokemonIds, R.string.pokemon),
	   new AssetCategory(stickerIds, R.string.sticker),
	   new AssetCategory(pokesmileIds, R.string.pokesmile),
	   new AssetCategory(smileIds, R.string.smile),
	   new AssetCategory(cloudIds, R.string.cloud),
	   new AssetCategory(flagIds, R.string.flag)
	};
}
