/*
 * Holds a list of integer ids and a string resource id, both fixed at construction.
 */
package com.pritedex.game.clashmyface;

import java.util.ArrayList;

public class AssetCategory
{
  public final ArrayList<Integer> ids;
  public final int nameResId;
	
  AssetCategory(ArrayList list, int resId)
  {
     ids = list;
     nameResId = resId;
  }
}
