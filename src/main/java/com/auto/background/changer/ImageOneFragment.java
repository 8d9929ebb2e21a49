/*
 * Fills a list with 40 bundled font file names and records the tapped one through
 * FontHelper.setFontName.
 */
package com.auto.background.changer;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.FontAdapter;
import unnamed.FontHelper;

public class ImageOneFragment extends Fragment {

    ListView listView;
    ArrayList<String> fontNames = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_one, container, false);
        // Cleared first because onCreateView can run again on the same fragment, which would
        // otherwise duplicate the entries.
        fontNames.clear();

        // Names are kept exactly as written, including upper-case .TTF and .otf endings. The order
        // here decides which name a tapped row position selects.
        fontNames.add("font1.ttf");
        fontNames.add("font2.ttf");
        fontNames.add("font3.ttf");
        fontNames.add("font4.ttf");
        fontNames.add("font5.ttf");
        fontNames.add("font6.ttf");
        fontNames.add("font7.ttf");
        fontNames.add("font8.ttf");
        fontNames.add("font9.TTF");
        fontNames.add("font10.ttf");
        fontNames.add("font11.ttf");
        fontNames.add("font12.ttf");
        fontNames.add("font13.ttf");
        fontNames.add("font14.ttf");
        fontNames.add("font15.ttf");
        fontNames.add("font16.ttf");
        fontNames.add("font17.ttf");
        fontNames.add("font18.ttf");
        fontNames.add("font19.ttf");
        fontNames.add("font20.TTF");
        fontNames.add("font21.ttf");
        fontNames.add("font22.otf");
        fontNames.add("font23.TTF");
        fontNames.add("font24.ttf");
        fontNames.add("font25.ttf");
        fontNames.add("font26.ttf");
        fontNames.add("font27.ttf");
        fontNames.add("font28.ttf");
        fontNames.add("font29.ttf");
        fontNames.add("font30.ttf");
        fontNames.add("font31.ttf");
        fontNames.add("font32.ttf");
        fontNames.add("font33.otf");
        fontNames.add("font34.TTF");
        fontNames.add("font35.TTF");
        fontNames.add("font36.ttf");
        fontNames.add("font37.ttf");
        fontNames.add("font38.TTF");
        fontNames.add("font39.ttf");
        fontNames.add("font40.ttf");


        // The adapter receives the same list the click listener indexes, so row position and font
        // name stay in step.
        FontAdapter fontAdapter = new FontAdapter(getActivity(), fontNames);

        listView = (ListView) view.findViewById(R.id.grid);
        listView.setAdapter(fontAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A tap only records the chosen font name; TextDemoActivity draws the text in it.
                FontHelper.setFontName(fontNames.get(position));


            }
        });
        return view;
    }

}
