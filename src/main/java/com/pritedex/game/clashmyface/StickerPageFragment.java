/*
 * Builds one sticker page as a five-column grid. The "index" argument selects a category, and each
 * of its drawable ids becomes a one-key map that SimpleAdapter binds into stickerImage. Clicks go
 * straight to the hosting activity.
 */
package com.pritedex.game.clashmyface;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.pritedex.game.pokeselfie.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A grid of the drawables of the category at argument "index". A click goes to the activity,
 * which must implement AdapterView.OnItemClickListener.
 */
public class StickerPageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArrayList<HashMap<String, Integer>> data = new ArrayList<HashMap<String, Integer>>();
        // The index must lie within categories; FacePagerAdapter sets it to the page position.
        for (Integer id : FaceStickerCatalog.categories[getArguments().getInt("index")].ids) {
            HashMap<String, Integer> item = new HashMap<String, Integer>();
            item.put("id", id);
            data.add(item);
        }

        GridView grid = new GridView(getActivity());
        grid.setNumColumns(5);
        grid.setAdapter(new SimpleAdapter(getActivity(), data, R.layout.grid_item_sticker,
                new String[]{"id"}, new int[]{R.id.stickerImage}));
        // If the host activity does not implement the listener, this cast throws
        // ClassCastException.
        grid.setOnItemClickListener((AdapterView.OnItemClickListener) getActivity());
        return grid;
    }
}
