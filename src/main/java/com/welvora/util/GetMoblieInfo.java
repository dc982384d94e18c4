/*
 * Gathers device details for request envelopes: IP, a derived device identifier, last-known
 * coordinates, phone number, SIM serial and model. The constructor checks each permission through
 * PackageManager and keeps a system service or location only when it is granted. The getters read
 * these fields and return an empty string when a field is null. getDeviceID differs and queries
 * the telephony service itself on each call. Values are snapshots taken at construction, so
 * picking up a changed location needs a new instance.
 */
package com.welvora.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 帮助类-获取手机信息类
 * 获取手机信息：手机号、IMEI、SIM卡序列号、GPS信息、IP
 */
public class GetMoblieInfo {
	
	
    private  TelephonyManager telephonyManager =null;
    private  LocationManager locationManager=null;
    private  Location location=null;
    private  WifiManager wifiManager=null;
    
    /**
     * Setup runs phone, then location, then Wi-Fi, and the empty catch stops at the first failure:
     * if GetLocation throws, GetWifiManager never runs, wifiManager stays null and getIP returns
     * "".
     */
    public GetMoblieInfo(Context context){
        try {
            String pn = context.getPackageName();
            
            PackageManager pkm = context.getPackageManager();
            
            GetTelephonyManager(context, pkm, pn);
            GetLocation(context, pkm, pn);
            GetWifiManager(context, pkm, pn);
            
        } catch (Exception e) {
        }
    }

    /**
     * 初始化GetTelephonyManager
     */
    private void GetTelephonyManager(Context context,PackageManager pkm,String pn){
        //----Phone------
        boolean has_permission = (pkm.checkPermission(android.Manifest.permission.READ_PHONE_STATE,pn) == PackageManager.PERMISSION_GRANTED);
        if(has_permission){
            telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        }
        
    }   
    /**
     * 初始化GetLocation
     */
    private void GetLocation(Context context,PackageManager pkm,String pn){
        // The manager is fetched even without permission, but location is read only when
        // ACCESS_FINE_LOCATION is granted.
        locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);  
        boolean has_permission = (pkm.checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION,pn) == PackageManager.PERMISSION_GRANTED);
        if(has_permission){
            // GPS wins whenever its provider is enabled, even without a fix; getLastKnownLocation
            // can then return null, and both coordinate getters return "".
            if( locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER) ) {
                location = locationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
            }else if (locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER) ) {
                location = locationManager.getLastKnownLocation( LocationManager.NETWORK_PROVIDER );
            }
        }
        
    }
    
    /**
     * 初始化GetWifiManager
     */
    private void GetWifiManager(Context context,PackageManager pkm,String pn){
        boolean has_permission = (pkm.checkPermission( android.Manifest.permission.ACCESS_WIFI_STATE, pn) == PackageManager.PERMISSION_GRANTED);
        if(has_permission){
            wifiManager =(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        }
    }
    /**
     * 获取手机号
     */
    public String getMoblieNumber(){
        String mobilenumber="";
        if (telephonyManager != null){
            // Returned as the platform gives it, without the empty-string normalization that
            // getDeviceId applies.
            mobilenumber=telephonyManager.getLine1Number();
        }
        return mobilenumber;
    }
    
    /** 
     * 由IMEI、SIM卡序列号和ANDROID_ID生成设备唯一标识
     */  
    public String getDeviceID(Context context){
        // Uses a fresh service lookup instead of the field, so READ_PHONE_STATE is not checked on
        // this path.
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String uniqueID = "";
        String tmDevice, tmSerial, androidId;
        if (tm != null){
            // Prefixing "" turns a null result into the text "null", so every part can be hashed
            // without a NullPointerException.
            tmDevice = ""+tm.getDeviceId();
            tmSerial = ""+tm.getSimSerialNumber();
            androidId = ""+ android.provider.Settings.Secure.getString(context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
            // The most significant bits come from the ANDROID_ID hash. The least significant bits
            // hold the IMEI hash in the upper half, OR'd with the SIM serial hash; with hashes 1
            // and 2 the low 64 bits are 0x0000000100000002. Equal inputs give an equal UUID.
            UUID deviceUuid = new UUID( (long)androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode() );
            uniqueID =  deviceUuid.toString();
        }
        return uniqueID;
    }
    
    /**
     * 获取设备号
     */
    public String getDeviceId(){
        String deviceId = "";
        if(telephonyManager  != null){
            deviceId =telephonyManager.getDeviceId();
            // Anything Utils.isEmpty rejects is turned into "".
            if(Utils.isEmpty(deviceId)){deviceId= "";}
        }
        return deviceId;
    }
        
    /**
     * SIM卡序列号
     */
    public String getSN(){
        String sn = "";
        if(telephonyManager != null ){
            sn = telephonyManager.getSimSerialNumber();
        }
        return sn;
    }
    
    /**
     * 获取手机型号
     */
    public String getMobileType(){
        String type = "";
        try{
            type = android.os.Build.MODEL;
        }catch(Exception ex){
        }
        return type;
    }
    
    /**
     * 获取纬度
     */
    public String getMobileLatitude(){
        String Latitude = "";
        if(location != null ){
            // Double.toString gives text such as "31.5", or scientific form such as "1.0E-4" for
            // very small values.
            Latitude = Double.toString(location.getLatitude());
        }
        return Latitude;
    }
    
    /**
     * 获取经度
     */
    public String getMobileLongitude(){
        String Longitude = "";
        if(location != null ){
            Longitude = Double.toString(location.getLongitude());
        }
        return Longitude;
    }   
    
    /**
     * 获得手机IP
     */
    public String getIP(){
        // The non-Wi-Fi path also depends on wifiManager, which exists only with
        // ACCESS_WIFI_STATE; without it "" is returned. With Wi-Fi off, the interfaces are
        // scanned; otherwise the connection's packed address is formatted.
        String IP="";
        try {
            if(wifiManager!=null){
                if(!wifiManager.isWifiEnabled()){  
                    IP=getIpAddress();
                }else{
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();    
                    int ipAddress = wifiInfo.getIpAddress();     
                    IP= intToIp(ipAddress);
                }
            }
        }
        catch (Exception e){
            
        }
        return  IP;
    }
    
    /**
     * The packed value holds the first octet in its lowest byte: 0x0100A8C0 gives 192.168.0.1.
     */
    private String intToIp(int i) {      
        return (i & 0xFF ) + "." +     
                ((i >> 8 ) & 0xFF) + "." +     
                ((i >> 16 ) & 0xFF) + "."  +     
                (i >> 24 & 0xFF) ; 
    }
     //非Wifi下获取IP
    private String getIpAddress(){
        String IP="";
        try{
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            for (; en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                for (; enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Each non-loopback address overwrites IP, so the last one enumerated across
                    // all interfaces wins, in either IPv4 or IPv6 text form.
                    if (!inetAddress.isLoopbackAddress()){
                        IP= inetAddress.getHostAddress().toString();
                    }
                }
            }
        }catch(Exception ex){
        }
        return IP;
    }
}
