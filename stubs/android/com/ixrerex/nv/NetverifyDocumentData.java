// Stand-in for the identity-check SDK's NetverifyDocumentData (com.ixrerex.nv): only the members the app calls.
package com.ixrerex.nv;

import android.os.Parcel;
import android.os.Parcelable;

/** The scanned document's data; the app only casts it, so it holds nothing. */
public class NetverifyDocumentData implements Parcelable {
    public NetverifyDocumentData() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {}

    public static final Creator<NetverifyDocumentData> CREATOR = new Creator<NetverifyDocumentData>() {
        @Override
        public NetverifyDocumentData createFromParcel(Parcel in) {
            return new NetverifyDocumentData();
        }

        @Override
        public NetverifyDocumentData[] newArray(int size) {
            return new NetverifyDocumentData[size];
        }
    };
}
