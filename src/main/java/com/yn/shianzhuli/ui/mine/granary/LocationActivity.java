/*
 * Lets the user pick a place on a map and hands it back to the calling screen as an activity
 * result. onCreate starts a GPS location client. The first fix centres the map, looks up the
 * address for that point, drops a labelled marker, stops the client and fills a list of nearby
 * places. A map tap runs the same lookup for the tapped point, and tapping a list row moves the
 * marker to that place. Every path writes the shared address, latitude and longitude fields, which
 * the confirm button packs into the result Intent, while the adapter reads the shared current
 * index to highlight the chosen row.
 */
package com.yn.shianzhuli.ui.mine.granary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.yn.shianzhuli.R;
import com.yn.shianzhuli.base.BaseActivity;

import java.util.List;
import java.util.Locale;

public class LocationActivity extends BaseActivity {

    @BindView(R.id.title_center)
    public TextView title_center;
    @BindView(R.id.title_right)
    public TextView title_right;
    @BindView(R.id.title_rightRight)
    public TextView title_rightRight;
    @BindView(R.id.title_left)
    public ImageView title_left;
    @BindView(R.id.tv_prompt)
    public TextView tv_prompt;

    /**
     * Stays null until onCreate runs, and the location listener checks it so that a fix arriving
     * without a map is dropped.
     */
    public MapView mMapView = null;
    public BaiduMap mBaiduMap;
    /**
     * The address and the two coordinates below hold the last chosen place and are overwritten by
     * a fix, a tap or a row click. If the user confirms before any lookup succeeds, the result
     * carries "" and "0.000000".
     */
    public String address = "";
    public double latitude;
    public double longitude;
    /**
     * Raw coordinates of the last tap or fix, where the marker is drawn; latitude and longitude
     * instead take the location the geocoder reports back.
     */
    public double mCurrentLat = 0.0;
    public double mCurrentLon = 0.0;

    public LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();

    public PoiAdapter poiAdapter;
    public static final String TAG = LocationActivity.class.getSimpleName();

    public BitmapDescriptor bitmap;

    public View inflate;
    /**
     * Sentinel index meaning no row is selected. It can only clash with a real row position if the
     * list holds more than 1000 entries.
     */
    public static final int CURRENT_CLEAR = 1000;
    public int current = CURRENT_CLEAR;
    public ListView lv_near_address;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        Window window = this.getWindow();
        // setStatusBarColor on the next line only takes effect while the window draws its own
        // system bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.white));


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Light status bar mode (API 23+) turns the status icons dark so they stay visible on
            // the white bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        title_center.setText("选择位置");
        Intent intent = getIntent();
        String key = intent.getStringExtra("key");
        // The "reback" extra only changes the prompt text; the picking flow is the same either
        // way.
        if(key!=null&&key.equals("reback")){
            tv_prompt.setText("若没有您的具体位置，请选择距离您最近的位置点击确认");
        }

        lv_near_address = findViewById(R.id.lv_near_address);

        // 地图初始化
        mMapView = findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        // 是否显示比例尺控件
        mMapView.showScaleControl(false);
        // 是否显示缩放控件
        mMapView.showZoomControls(true);
        // 移除地图下标为1的子视图
        mMapView.removeViewAt(1);
        // 设置地图点击监听事件：点击获取坐标
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                //mCurrentLat 纬度 mCurrentLon经度
                mCurrentLat = latLng.latitude;
                mCurrentLon = latLng.longitude;
                // Clearing before the lookup means only one marker is shown, but if the lookup
                // fails the map stays empty while the old address and coordinates are kept.
                mBaiduMap.clear();
                Log.e(TAG, "mCurrentLatmCurrentLatmCurrentLat:" + mCurrentLat + ",mCurrentLonmCurrentLonmCurrentLon:" + mCurrentLon);
                // 创建地理编码检索实例,位置查询
                GeoCoder geoCoder = GeoCoder.newInstance();
                ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
                reverseGeoCodeOption.location(latLng);
                geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                        // A failed lookup returns early, leaving the previously chosen address and
                        // coordinates in place.
                        if (reverseGeoCodeResult == null || reverseGeoCodeResult.getLocation() == null) {
                            return;
                        }
                        //获取点击的坐标地址
                        address = reverseGeoCodeResult.getAddress();
                        latitude = reverseGeoCodeResult.getLocation().latitude;
                        longitude = reverseGeoCodeResult.getLocation().longitude;
                        Log.e(TAG, "latituede:" + latitude + ",longitude:" + longitude);
                        // The marker goes on the tapped coordinate rather than on the location
                        // returned by the geocoder.
                        LatLng llA = new LatLng(mCurrentLat, mCurrentLon);
                        inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_map, null);
                        TextView tv_title = inflate.findViewById(R.id.title);
                        tv_title.setText(address);
                        // Renders the inflated layout, which shows the address text, into a bitmap
                        // so the marker itself displays the address.
                        bitmap = BitmapDescriptorFactory.fromView(inflate);

                        MarkerOptions ooA = new MarkerOptions().position(llA).icon(bitmap);
                        mBaiduMap.addOverlay(ooA);

                        List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                        Log.i(TAG, "这里的值:" + poiInfos);
                        // Each result gets a fresh adapter, and current is reset so that no row of
                        // the new list is highlighted.
                        if (poiInfos != null && !"".equals(poiInfos)) {
                            poiAdapter = new PoiAdapter(LocationActivity.this, poiInfos);
                            current = CURRENT_CLEAR;
                            lv_near_address.setAdapter(poiAdapter);
                            lv_near_address.setDivider(new ColorDrawable(getResources().getColor(R.color.color_line)));
                            lv_near_address.setDividerHeight(1);
                            lv_near_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Storing the position and then notifying the adapter makes
                                    // getView recolour the picked row and un-highlight the others.
                                    current = position;
                                    poiAdapter.notifyDataSetChanged();

                                    mBaiduMap.clear();
                                    LatLng latLng = poiInfos.get(position).location;
                                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
                                    mBaiduMap.animateMapStatus(u);
                                    // The place's own address and location replace the looked-up
                                    // ones, so confirming after a row click returns that place.
                                    address = poiInfos.get(position).address;
                                    inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_map, null);
                                    TextView tv_title = inflate.findViewById(R.id.title);
                                    tv_title.setText(address);
                                    bitmap = BitmapDescriptorFactory.fromView(inflate);

                                    MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bitmap);
                                    mBaiduMap.addOverlay(ooA);

                                    latitude = latLng.latitude;
                                    longitude = latLng.longitude;
                                    Log.e(TAG, "latituede:" + latitude + ",longitude:" + longitude);

                                }
                            });
                        }
                    }
                });

                // The result listener is registered before this request is sent, so the result is
                // not lost.
                geoCoder.reverseGeoCode(reverseGeoCodeOption);
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(this);
        // The listener is registered before start() so the first fix is delivered to it.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        // bd09ll coordinates match the map's coordinate system, so fixes line up with taps and
        // markers.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedLocationPoiList(true);//需要周边POI列表
        option.setIsNeedAddress(true);
        option.setIsNeedAltitude(true);//需要海拔信息

        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            String province = location.getProvince();

            Log.e(TAG, "mCurrentLat:" + mCurrentLat + ",mCurrentLon:" + mCurrentLon);
            Log.e(TAG, "province:" + province);
            // Removes any marker from an earlier fix or tap before the new position is shown.
            mBaiduMap.clear();
            // Captured for the asynchronous result below, which places the marker at the raw fix
            // rather than at the geocoded location.
            LatLng point = new LatLng(mCurrentLat, mCurrentLon);

            //定位当前位置
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            // Animates to the fix at zoom level 18, the same zoom used when a list row is picked.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));


            // 创建地理编码检索实例,位置查询
            GeoCoder geoCoder = GeoCoder.newInstance();
            ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
            reverseGeoCodeOption.location(point);


            geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                @Override
                public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

                }

                @Override
                public void onGetReverseGeoCodeResult(final ReverseGeoCodeResult reverseGeoCodeResult) {
                    if (reverseGeoCodeResult == null || reverseGeoCodeResult.getLocation() == null) {
                        return;
                    }
                    try {
                        address = reverseGeoCodeResult.getAddress();

                        inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_map, null);
                        TextView tv_title = inflate.findViewById(R.id.title);
                        tv_title.setText(address);
                        bitmap = BitmapDescriptorFactory.fromView(inflate);

                        // First marker placement. The address is read again just below, so both
                        // reads give the same value.
                        MarkerOptions ooA = new MarkerOptions().position(point).icon(bitmap);
                        mBaiduMap.addOverlay(ooA);


                        //获取定位点的坐标地址
                        address = reverseGeoCodeResult.getAddress();
                        latitude = reverseGeoCodeResult.getLocation().latitude;
                        longitude = reverseGeoCodeResult.getLocation().longitude;
                        Log.e(TAG, "latituede:" + latitude + ",longitude:" + longitude);
                        //定位成功后停止定位服务
                        mBaiduMap.setMyLocationEnabled(false);
                        if (mLocClient.isStarted()) {
                            //停止连接百度定位SDK sevice
                            mLocClient.stop();

                        }

                      //获取周边信息列表
                        final List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
                        Log.i(TAG, "这里的值:" + poiInfos);
                        // Same list setup as the map-tap path, but bound to this result's places.
                        if (poiInfos != null && !"".equals(poiInfos)) {
                            poiAdapter = new PoiAdapter(LocationActivity.this, poiInfos);
                            current = CURRENT_CLEAR;
                            lv_near_address.setAdapter(poiAdapter);
                            lv_near_address.setDivider(new ColorDrawable(getResources().getColor(R.color.color_line)));
                            lv_near_address.setDividerHeight(1);

                            lv_near_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    current = position;
                                    poiAdapter.notifyDataSetChanged();

                                    mBaiduMap.clear();
                                    LatLng latLng = poiInfos.get(position).location;
                                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(latLng, 18.0f);
                                    mBaiduMap.animateMapStatus(u);
                                    address = poiInfos.get(position).address;
                                    inflate = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_map, null);
                                    TextView tv_title = inflate.findViewById(R.id.title);
                                    tv_title.setText(address);
                                    bitmap = BitmapDescriptorFactory.fromView(inflate);

                                    MarkerOptions ooA = new MarkerOptions().position(latLng).icon(bitmap);
                                    mBaiduMap.addOverlay(ooA);

                                    latitude = latLng.latitude;
                                    longitude = latLng.longitude;
                                    Log.e(TAG, "latituede:" + latitude + ",longitude:" + longitude);

                                }
                            });
                        }
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            geoCoder.reverseGeoCode(reverseGeoCodeOption);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消定位服务
        mLocClient.stop();
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mMapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @OnClick({R.id.title_right, R.id.title_rightRight, R.id.title_left})
    public void onViewClicked(View view) {
        // The three ids match the views wired to this method in LocationActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.title_right://重新定位
                //开启定位
                mBaiduMap.setMyLocationEnabled(true);
                // Restarting repeats the whole first-fix flow: the map is cleared, re-centred and
                // the list is rebuilt.
                mLocClient.start();
                break;
            case R.id.title_rightRight://确认
                Intent intent = new Intent();
                intent.putExtra("address", address);
                // Six decimals with a dot separator; for example, 25.04332159 becomes "25.043322".
                // Both coordinates are sent as strings, not doubles.
                intent.putExtra("latitude", String.format(Locale.CHINA, "%.6f", latitude));
                intent.putExtra("longitude", String.format(Locale.CHINA, "%.6f", longitude));
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.title_left://返回
                onBackPressed();
                break;
        }
    }


    /**
     * Lists places by name and address and colours the row whose position equals the activity's
     * current field.
     */
    public class PoiAdapter extends BaseAdapter {

        public Context context;
        public List<PoiInfo> pois;
        /**
         * Assigned only when a new row view is inflated, so it refers to the container of the most
         * recently inflated row.
         */
        public LinearLayout linearLayout;


        public PoiAdapter(Context context, List<PoiInfo> pois) {
            this.context = context;
            this.pois = pois;
        }


        @Override
        public int getCount() {
            // pois is never null here, because an adapter is only built after a null check on the
            // list.
            return pois.size();
        }

        @Override
        public Object getItem(int position) {
            return pois.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the cached holder, so the findViewById lookups run once per
            // inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.locationpois_item, null);
                linearLayout = convertView.findViewById(R.id.locationpois_linearlayout);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            /**
             * 首项的布局中不足两个子视图时，在最前面补一个透明图片
             */
            if (position == 0) {
                // The check on fewer than 2 children stops the spacer from being added again each
                // time position 0 is rebound. The 32 by 32 size is in pixels.
                int childCounts = linearLayout.getChildCount();
                if (childCounts < 2) {
                    ImageView view = new ImageView(context);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(32, 32);
                    view.setLayoutParams(params);
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    linearLayout.addView(view, 0, params);
                }
            }

            // While current holds CURRENT_CLEAR, no row matches, so every row gets the normal
            // colours.
            if (current != CURRENT_CLEAR && position == current) {
                holder.locationpoi_name.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                holder.locationpoi_address.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

            } else {
                holder.locationpoi_name.setTextColor(getResources().getColor(R.color.color_address));
                holder.locationpoi_address.setTextColor(getResources().getColor(R.color.hintColor));
            }

            PoiInfo poi = pois.get(position);
            holder.locationpoi_name.setText(poi.name);
            holder.locationpoi_address.setText(poi.address);
            return convertView;
        }

        /**
         * Holds the row's child views so that rebinding only sets text and colours.
         */
        public class ViewHolder {
            public TextView locationpoi_name;
            public TextView locationpoi_address;
            public ImageView iv_gps;

            public ViewHolder(View view) {
                this.locationpoi_name = view.findViewById(R.id.locationpois_name);
                this.locationpoi_address = view.findViewById(R.id.locationpois_address);
                this.iv_gps = view.findViewById(R.id.iv_gps);
            }
        }

    }


}
