/*
 * Shows one household and a chosen member of it, reading both from the shared MainApp.theApp
 * fields; the intent only supplies the member name to start on. onCreate builds the spinner's name
 * list from the person list before calling initView, because initView attaches that adapter and
 * selects the starting index. initFData fills the household header and loads the photo once.
 * initPData refills the member fields each time the spinner selection changes. The location button
 * opens LocationActivity with the address text currently shown.
 */
package com.mc.mengriver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.mc.bean.FamilyInfo;
import com.mc.bean.PersonInfo;
import com.mc.httputils.VolleyTool;
import com.mc.util.StaticValues;
import com.mc.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class FamilyInfoActivity extends Activity implements View.OnClickListener
{
	private ImageView back, location, photo;
	private TextView cun_name, group_name, num, peoplenum, family_name;
	private TextView member_name, member_relship, personid, socialid, marry, political, health, phone, address;
	private TextView disease_tv, disease, disability_level_tv, disability_level;
	private Spinner select_member;
	private ArrayAdapter<String> adapter;

	/**
	 * Index of the intent's name in memberList, also used as the spinner's starting selection;
	 * indexOf yields -1 when the name is absent or memberList is empty.
	 */
	private int position;
	private String name;
	private FamilyInfo mFamilyInfo;
	private List<PersonInfo> mPersonList;
	private List<String> memberList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.family_member_info_layout);
		name = getIntent().getStringExtra("name");
		mFamilyInfo = MainApp.theApp.mFamilyInfo;
		mPersonList = MainApp.theApp.mPersonList;

		// memberList stays empty when mPersonList is null. Its order matches mPersonList, which
		// lets a spinner index serve directly as a person index.
		memberList = new ArrayList<String>();
		if (mPersonList != null)
		{
			for (PersonInfo person : mPersonList)
			{
				memberList.add(person.getPname());
			}
		}
		position = memberList.indexOf(name);
		adapter = new ArrayAdapter<String>(FamilyInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, memberList);

		initView();
		// Each part is filled only when its shared data exists, so a missing household or person
		// list leaves those views at their layout defaults.
		if (mFamilyInfo != null)
		{
			initFData();
		}
		if (mPersonList != null)
		{
			initPData(position);
		}
	}

	public void initView()
	{
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		location = (ImageView) findViewById(R.id.location);
		location.setOnClickListener(this);
		photo = (ImageView) findViewById(R.id.photo);

		cun_name = (TextView) findViewById(R.id.cun_name);
		group_name = (TextView) findViewById(R.id.group_name);
		num = (TextView) findViewById(R.id.num);
		peoplenum = (TextView) findViewById(R.id.peoplenum);
		family_name = (TextView) findViewById(R.id.family_name);

		member_name = (TextView) findViewById(R.id.member_name);
		member_relship = (TextView) findViewById(R.id.member_relship);
		personid = (TextView) findViewById(R.id.personid);
		socialid = (TextView) findViewById(R.id.socialid);
		marry = (TextView) findViewById(R.id.marry);
		political = (TextView) findViewById(R.id.political);
		health = (TextView) findViewById(R.id.health);
		phone = (TextView) findViewById(R.id.phone);
		address = (TextView) findViewById(R.id.address);

		disease_tv = (TextView) findViewById(R.id.disease_tv);
		disease = (TextView) findViewById(R.id.disease);
		disability_level_tv = (TextView) findViewById(R.id.disability_level_tv);
		disability_level = (TextView) findViewById(R.id.disability_level);

		select_member = (Spinner) findViewById(R.id.select_member);
		select_member.setAdapter(adapter);
		select_member.setSelection(position);
		// Inside onItemSelected the parameter position shadows the field and is the newly picked
		// row. onNothingSelected has no such parameter, so it restores the field's starting index.
		select_member.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		{
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
			{
				initPData(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent)
			{
				select_member.setSelection(position);
			}
		});
	}

	public void initFData()
	{
		cun_name.setText(mFamilyInfo.getName());
		group_name.setText(mFamilyInfo.getFgroup());
		num.setText(mFamilyInfo.getFnum());
		// Appends the 人 unit to the member count.
		peoplenum.setText(mFamilyInfo.getPernum() + "人");
		family_name.setText(mFamilyInfo.getPname());
		
		Log.e("FamilyInfoActivity","--ff--photo---->"+mFamilyInfo.getPphoto());
		// The same drawable serves as the placeholder while loading and as the image on error.
		// Volley is asked for an image no larger than 70 by 70, from GET_PICTURE followed by the
		// stored photo name.
		ImageLoader.ImageListener listener = ImageLoader.getImageListener(photo, R.drawable.photo,R.drawable.photo);
		VolleyTool.getInstance(this).getmImageLoader().get(StaticValues.GET_PICTURE+ mFamilyInfo.getPphoto(),listener,70,70);
	}

	public void initPData(int position)
	{
		PersonInfo pInfo = mPersonList.get(position);

		String MemberHealthType = pInfo.getHealthtype();
		String MemberSeveretype = pInfo.getSeveretype();
		String MemberDisabilitytype = pInfo.getDisabilitytype();

		// The address comes from the household, not the member, so it is the same for every
		// selection; onClick reads this text for the location screen.
		if (mFamilyInfo != null)
		{
			address.setText(mFamilyInfo.getFaddress());
		}

		member_name.setText(pInfo.getPname());
		member_relship.setText(pInfo.getPrelation());
		personid.setText(pInfo.getPsfznum());
		socialid.setText(pInfo.getPssnum());
		marry.setText(pInfo.getPmarrstate());
		political.setText(pInfo.getPpolistics());
		phone.setText(pInfo.getPphone());
		
		// An empty health type is shown as 健康 rather than left blank.
		if (TextUtils.isEmpty(MemberHealthType))
		{
			health.setText("健康");
		} else
		{
			health.setText(MemberHealthType);
		}

		// All four optional views are hidden first so that extras from a previously selected
		// member don't linger; only the matching branch below shows them again. For example,
		// switching from a member typed 残疾 to one with an empty health type leaves all four
		// hidden.
		disease_tv.setVisibility(View.GONE);
		disease.setVisibility(View.GONE);
		disability_level_tv.setVisibility(View.GONE);
		disability_level.setVisibility(View.GONE);
		// For 重病, the severe type fills the disease row under a major-illness label. For 残疾, the
		// same row is relabelled as disability kind and the level row shows the disability type.
		// Each row appears only when its value is non-empty.
		if ("重病".equals(MemberHealthType))
		{
			if (!TextUtils.isEmpty(MemberSeveretype))
			{
				disease_tv.setVisibility(View.VISIBLE);
				disease_tv.setText("重大疾病：");
				disease.setVisibility(View.VISIBLE);
				disease.setText(MemberSeveretype);
			}
		} else if ("残疾".equals(MemberHealthType))
		{
			if (!TextUtils.isEmpty(MemberSeveretype))
			{
				disease_tv.setVisibility(View.VISIBLE);
				disease_tv.setText("残疾种类：");
				disease.setVisibility(View.VISIBLE);
				disease.setText(MemberSeveretype);
			}

			if (!TextUtils.isEmpty(MemberDisabilitytype))
			{
				disability_level_tv.setVisibility(View.VISIBLE);
				disability_level.setVisibility(View.VISIBLE);
				disability_level.setText(MemberDisabilitytype);
			}

		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.back:
				finish();
				break;

			case R.id.location:
				Intent intent = new Intent();
				intent.setClass(this, LocationActivity.class);
				// Passes the address text as currently shown, trimmed.
				intent.putExtra("address", address.getText().toString().trim());
				startActivity(intent);
				break;
		}
	}
}
