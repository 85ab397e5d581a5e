/*
 * Shows a drag-and-drop editor for either the user's menu (genre) order or their keyword list,
 * chosen by the title given to newInstance. onCreateView reads the title and starts one
 * asynchronous server request. Its callback fills the field lists and calls setGenre or
 * setKeyword, which turn those lists into tips with unique ids and open the EasyTipDragView. For
 * menus, the selected list follows the name order stored through SaveInfo, and on first use a
 * default order is built and written back. The editor opens only after a successful response.
 */
package com.brivetia.newstong.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dragdrop.EasyTipDragView;
import com.brivetia.newstong.dragdrop.bean.SimpleTitleTip;
import com.brivetia.newstong.dragdrop.bean.Tip;
import com.brivetia.newstong.dragdrop.widget.TipItemView;
import com.brivetia.newstong.dto.MyKeyword_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Setting_Favorite_Key_Fragemnt extends Fragment {

    String TAG = "Setting_Favorite_Key_Fragemnt";
    private EasyTipDragView easyTipDragView;
    /**
     * Filled by Server_MyGenre and replaced on each successful response; null until the first one
     * arrives.
     */
    ArrayList<MyKeyword_data> myGenre_data_Add = null;          //메뉴 편집이 가능한 리스트
    ArrayList<MyKeyword_data> myGenre_data_Drag= null;          //선택된 메뉴들
    /**
     * Filled only by Server_MyKeyword responses, where it always ends up empty; null before that.
     */
    ArrayList<MyKeyword_data> myKeyword_data_Add = null;        //키워들 편집이 가능한 리스트
    ArrayList<MyKeyword_data> myKeyword_data_Drag= null;        //선택된 키워드들
    /**
     * Defaults to the menu title, but init overwrites it from the arguments before onCreateView
     * compares it, so any other title selects the keyword editor.
     */
    String Title_Name = "메뉴관리";                /*메뉴 타이들*/
    /**
     * The eight built-in menus. When no saved order exists, they come first in the default
     * selected list, ahead of the server's own "M" menus; the check in Server_MyGenre tests the
     * same eight names literally.
     */
    public static String[] staticGenre = {"AI뉴스","브리핑","포토","영상","인기","속보","뉴스봇","토마토레터"};
    public Setting_Favorite_Key_Fragemnt() {}


    /**
     * Stores the title under the "Title_Name" key that init reads back, so the title survives the
     * framework recreating the fragment from its arguments.
     */
    public static Setting_Favorite_Key_Fragemnt newInstance(String Name) {
        Setting_Favorite_Key_Fragemnt fragment = new Setting_Favorite_Key_Fragemnt();
        Bundle args = new Bundle();
        args.putString("Title_Name", Name);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_genre_keyword, container, false);
        // init must run first, because it sets Title_Name and easyTipDragView, and both the branch
        // below and the response callbacks use them.
        init(root);
        if(Title_Name.equals("메뉴관리")){
            Server_MyGenre();
        }else{
            Server_MyKeyword();
        }
        return root;
    }

    void init(View root){
        Bundle args = getArguments();
        if (args != null) {
            Title_Name = args.getString("Title_Name");
        }

        easyTipDragView = root.findViewById(R.id.easy_tip_drag_view);
    }


    /**
     * Converts the two genre lists into tips and opens the editor. Call it only after
     * Server_MyGenre has created both lists, since it reads their sizes directly.
     */
    void setGenre(){
        List<Tip> maybe_data = new ArrayList<>();
        List<Tip> my_data = new ArrayList<>();

        //이동가능하게 설정될 버튼
        for(int i = 0 ; i < myGenre_data_Drag.size();i++){
            String GnereName = myGenre_data_Drag.get(i).getGnereName();
            SimpleTitleTip data = new SimpleTitleTip();
            data.setTip(GnereName);
            // Selected tips get ids 0 to n-1 and addable ones start at n, so ids stay unique
            // across both lists; with 3 selected and 2 addable, the ids are 0,1,2 and 3,4.
            data.setId(i);
            data.setType(myGenre_data_Drag.get(i).getGubun());
            maybe_data.add(data);
        }

        //기본설정되있는 버튼
        for(int i = 0 ; i < myGenre_data_Add.size();i++){
            String GnereName = myGenre_data_Add.get(i).getGnereName();
            SimpleTitleTip data = new SimpleTitleTip();
            data.setTip(GnereName);
            data.setId(i + myGenre_data_Drag.size());
            data.setType(myGenre_data_Add.get(i).getGubun());
            my_data.add(data);
        }

        // Mode 0 here and 1 in setKeyword is the only difference in how the view is configured;
        // the data and listeners are all set before open() is called.
        easyTipDragView.setdragView(0,
                SaveInfo.getUser_Id(getActivity()),
                getActivity());
        // The names cross over: my_data holds the addable entries and goes to setAddData, while
        // maybe_data holds the selected ones and goes to setDragData.
        easyTipDragView.setAddData(my_data);
        easyTipDragView.setDragData(maybe_data);

        easyTipDragView.setSelectedListener(new TipItemView.OnSelectedListener() {
            @Override
            public void onTileSelected(Tip tip, int position, View clickView) {

            }
        });
        easyTipDragView.setDataResultCallback(new EasyTipDragView.OnDataChangeResultCallback() {
            @Override
            public void onDataChangeResult(ArrayList<Tip> data) {

            }
        });
        easyTipDragView.setOnCompleteCallback(new EasyTipDragView.OnCompleteCallback() {
            @Override
            public void onComplete(ArrayList<Tip> data) {

            }
        });
        easyTipDragView.open();
    }

    /**
     * Same conversion as setGenre, but labels come from getKeyWord and the view is set to mode 1.
     * myKeyword_data_Add is empty when called from Server_MyKeyword, so every tip lands in the
     * selected list with ids 0 to n-1.
     */
    void setKeyword(){
        List<Tip> maybe_data = new ArrayList<>();
        List<Tip> my_data = new ArrayList<>();

        //이동가능하게 설정될 버튼
        for(int i = 0 ; i < myKeyword_data_Drag.size();i++){
            String GnereName = myKeyword_data_Drag.get(i).getKeyWord();
            SimpleTitleTip data = new SimpleTitleTip();
            data.setTip(GnereName);
            data.setId(i);
            data.setType(myKeyword_data_Drag.get(i).getGubun());
            maybe_data.add(data);
        }

        //기본설정되있는 버튼
        for(int i = 0 ; i < myKeyword_data_Add.size();i++){
            String GnereName = myKeyword_data_Add.get(i).getKeyWord();
            SimpleTitleTip data = new SimpleTitleTip();
            data.setTip(GnereName);
            data.setId(i + myKeyword_data_Drag.size());
            data.setType(myKeyword_data_Add.get(i).getGubun());
            my_data.add(data);
        }

        easyTipDragView.setdragView(1,
                SaveInfo.getUser_Id(getActivity()),
                getActivity());
        easyTipDragView.setAddData(my_data);
        easyTipDragView.setDragData(maybe_data);

        easyTipDragView.setSelectedListener(new TipItemView.OnSelectedListener() {
            @Override
            public void onTileSelected(Tip tip, int position, View clickView) {

            }
        });
        easyTipDragView.setDataResultCallback(new EasyTipDragView.OnDataChangeResultCallback() {
            @Override
            public void onDataChangeResult(ArrayList<Tip> data) {

            }
        });
        easyTipDragView.setOnCompleteCallback(new EasyTipDragView.OnCompleteCallback() {
            @Override
            public void onComplete(ArrayList<Tip> data) {

            }
        });
        easyTipDragView.open();
    }

    // 사용자가 설정해놓은 메뉴 불러오기
    public  void Server_MyGenre() {
        try {
            // enqueue runs asynchronously, so the try covers only building and queuing the
            // request, and the callbacks run later outside it. A failure is only logged, and the
            // editor stays unopened.
            PassTong_RestfulAdapter.getInstance().setGenre("",SaveInfo.getUser_Id(getActivity()),"").enqueue(new Callback<ArrayList<MyKeyword_data>>() {
                @Override
                public void onResponse(Call<ArrayList<MyKeyword_data>> call, Response<ArrayList<MyKeyword_data>> response) {
                    String ResponseString = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        // The fragment may be detached by the time the response arrives. The steps
                        // below need the activity for SaveInfo and the drag view, so they are
                        // skipped in that case.
                        if (getActivity() == null) {
                            return;
                        }
                        ArrayList<MyKeyword_data> Mydata = response.body();
                        // Both lists are recreated for each response, so a later response replaces
                        // the earlier data instead of appending to it.
                        myGenre_data_Add = new ArrayList<>();
                        myGenre_data_Drag = new ArrayList<>();
                        ArrayList<MyKeyword_data> setData  = new ArrayList<>();
                        if(Mydata != null && Mydata.size() > 0){
                            for(int i = 0 ; i < Mydata.size();i++){
                                // Server entries marked "M" are candidates for the selected list
                                // and are placed only where the saved order below names them;
                                // every other entry becomes addable.
                                if(Mydata.get(i).getGneregubun().equals("M")){
                                    setData.add(Mydata.get(i));
                                }else{
                                    myGenre_data_Add.add(Mydata.get(i));
                                }
                            }
                            //내가 설정해놓은 메뉴
                            // 플래그먼트 위치 , 한글값으로 가져옴
                            // 토마토레터, 뉴스봇, 속보, 인기 , 영상 , 포토, 브리핑, AI 뉴스
                            ArrayList<String> getGenre = SaveInfo.get_GenreKeywordList(getActivity());
                            // Rebuilds the selected list in saved order. Built-in names become
                            // synthetic entries with id 0 and type "S"; any other name takes the
                            // first server "M" entry with that genre name, and a saved name with
                            // no match is dropped. For example, saved [속보, X] with server "M"
                            // entries [X, Y] gives selected [속보, X], and Y appears in neither
                            // list.
                            for(int j = 0; j < getGenre.size() ; j++){
                                if(getGenre.get(j).equals("뉴스봇") || getGenre.get(j).equals("영상") || getGenre.get(j).equals("브리핑")
                                        || getGenre.get(j).equals("AI뉴스") || getGenre.get(j).equals("인기") || getGenre.get(j).equals("속보")
                                        || getGenre.get(j).equals("포토") || getGenre.get(j).equals("토마토레터")){

                                    MyKeyword_data builtInGenre = new MyKeyword_data();
                                    builtInGenre.setGnereName(getGenre.get(j));
                                    builtInGenre.setGneregubun("M");
                                    builtInGenre.setKeyWord("");
                                    builtInGenre.setGubun("S");
                                    builtInGenre.setId(0);
                                    myGenre_data_Drag.add(builtInGenre);
                                }else{
                                    for(int i = 0 ; i < setData.size();i++){
                                        if(getGenre.get(j).equals(setData.get(i).getGnereName())){
                                            myGenre_data_Drag.add(setData.get(i));
                                            break;
                                        }
                                    }
                                }
                            }
                            // First use, with nothing saved: the selected list becomes the eight
                            // built-ins followed by every server "M" entry in response order.
                            // Those names are then saved, so later loads follow this order.
                            if(getGenre.size() == 0){
                                myGenre_data_Drag.clear();
                                ArrayList<String> data = new ArrayList<>();
                                for(int i = 0 ; i < staticGenre.length ; i++){
                                    data.add(staticGenre[i]);
                                    MyKeyword_data builtInGenre = new MyKeyword_data();
                                    builtInGenre.setGnereName(staticGenre[i]);
                                    builtInGenre.setGneregubun("M");
                                    builtInGenre.setKeyWord("");
                                    builtInGenre.setGubun("S");
                                    builtInGenre.setId(0);
                                    myGenre_data_Drag.add(builtInGenre);
                                }

                                for(int i = 0 ; i < Mydata.size();i++){
                                    if(Mydata.get(i).getGneregubun().equals("M")){
                                        data.add(Mydata.get(i).getGnereName());
                                        myGenre_data_Drag.add(Mydata.get(i));
                                    }
                                }
                                SaveInfo.set_GenreKeywordList(getActivity(),data);

                            }
                        }

                        // The list was created just above, so this check passes on every
                        // successful response with an activity. The editor therefore opens even
                        // for a null or empty body, with both lists empty.
                        if(myGenre_data_Add != null){
                            setGenre();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<MyKeyword_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        }catch (Exception e){
            String msg = e.getMessage();
        }
    }


    // 사용자가 설정해놓은 키워드 불러오기
    void Server_MyKeyword() {
        try {
            // Same request pattern as Server_MyGenre, sent to the keyword call with the saved user
            // id.
            PassTong_RestfulAdapter.getInstance().setKeyword("",SaveInfo.getUser_Id(getActivity()),"").enqueue(new Callback<ArrayList<MyKeyword_data>>() {
                @Override
                public void onResponse(Call<ArrayList<MyKeyword_data>> call, Response<ArrayList<MyKeyword_data>> response) {
                    String ResponseString = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                    if (response.isSuccessful()) {
                        if (getActivity() == null) {
                            return;
                        }
                        myKeyword_data_Drag = new ArrayList<>();
                        myKeyword_data_Add = new ArrayList<>();
                        // The body replaces the fresh list, so every returned keyword becomes a
                        // selected tip while the Add list stays empty; a null body leaves the
                        // editor unopened.
                        myKeyword_data_Drag = response.body();

                        if(myKeyword_data_Drag != null){
                            setKeyword();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<MyKeyword_data>> call, Throwable t) {
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                }
            });
        }catch (Exception e){
            String msg = e.getMessage();
        }
    }


}
