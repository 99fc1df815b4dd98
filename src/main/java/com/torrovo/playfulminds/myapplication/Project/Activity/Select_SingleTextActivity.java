/*
 * Shows a single-choice list whose title and options depend on the "Gender" string extra, and
 * returns the tapped option to the caller. onCreate fills mGenderList from that extra and then
 * wraps it in an ArrayAdapter for the ListView. The click listener reads the same extra again to
 * decide whether to send a result. For the "Gender", "phone1" and "phone2" keys, the caller
 * receives result code 3, with the chosen text under "result" and the key echoed under "type". The
 * country and nationality lists close without setting a result.
 */
package com.torrovo.playfulminds.myapplication.Project.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrovo.playfulminds.myapplication.R;

import java.util.ArrayList;

public class Select_SingleTextActivity extends AppCompatActivity {


    @BindView(R.id.recyler)
    ListView mRecyclerView;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.img_back)
    RelativeLayout img_back;
    /**
     * Backing list for the adapter. Each branch clears it before adding, so it holds only one set
     * of options at a time.
     */
    private ArrayList<String> mGenderList=new ArrayList<>();
    /**
     * Passed to setResult as the result code, not as a request code, so callers match on 3 in
     * onActivityResult.
     */
    public static  int REQUEST_UPDATE = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select__single_text);

        ButterKnife.bind(this);
        final Intent intent = getIntent();
        // If the extra is missing, type is null and equalsIgnoreCase throws. The empty catch
        // swallows that, so the title stays unchanged and the list stays empty.
        try
        {
            String type = intent.getStringExtra("Gender");
            if(type.equalsIgnoreCase("Gender")){
                mToolbarTitle.setText("Select Gender");
                mGenderList.clear();
                mGenderList.add("Male");
                mGenderList.add("Female");
                mGenderList.add("Other");
            }else if(type.equalsIgnoreCase("phone1")){
                mToolbarTitle.setText("Select Phone number type");
                mGenderList.clear();
                mGenderList.add("Mobile");
                mGenderList.add("LandLine");
            }else if(type.equalsIgnoreCase("phone2")){
                mToolbarTitle.setText("Select Phone number type");
                mGenderList.clear();
                mGenderList.add("Mobile");
                mGenderList.add("LandLine");
            }else if(type.equalsIgnoreCase("CountryParent")){
                mToolbarTitle.setText("Select Country");
                mGenderList.clear();
                mGenderList.add("INDIA");
            }
            else{
                mToolbarTitle.setText("Select Nationality");
                mGenderList.clear();
                mGenderList.add("Indian");
            }
        }
        catch (Exception e)
        {

        }

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter holds mGenderList itself, so the list must be filled before this line. Each
        // row inflates single_text_layout and writes the string into its R.id.text view.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.single_text_layout, R.id.text, mGenderList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String listitem = (String) parent.getItemAtPosition(position);
                // The key is read again from the launching intent rather than stored, so it
                // matches the value used to build the list.
                String type1 = intent.getStringExtra("Gender");
                if(type1.equalsIgnoreCase("Gender")){
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", listitem);
                    resultIntent.putExtra("type", "Gender");
                    setResult(REQUEST_UPDATE, resultIntent);
                    finish();

                }else if(type1.equalsIgnoreCase("phone1")){
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", listitem);
                    resultIntent.putExtra("type", "phone1");
                    setResult(REQUEST_UPDATE, resultIntent);
                    finish();

                }else if(type1.equalsIgnoreCase("phone2")){
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("result", listitem);
                    resultIntent.putExtra("type", "phone2");
                    setResult(REQUEST_UPDATE, resultIntent);
                    finish();

                }
                // The country and nationality lists reach this line without calling setResult, so
                // the caller sees the default canceled result with no data.
                finish();
            }
        });
    }


}
