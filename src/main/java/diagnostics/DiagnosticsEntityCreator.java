package diagnostics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;

public final class DiagnosticsEntityCreator implements Parcelable.Creator<FavaDiagnosticsEntity> {
    @Override
    public final FavaDiagnosticsEntity createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.H(parcel);
        String text = null;
        int firstValue = 0;
        int lastValue = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.z(parcel);
            int fieldId = SafeParcelReader.u(header);
            if (fieldId == 1) {
                firstValue = SafeParcelReader.B(parcel, header);
            } else if (fieldId == 2) {
                text = SafeParcelReader.o(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.G(parcel, header);
            } else {
                lastValue = SafeParcelReader.B(parcel, header);
            }
        }
        SafeParcelReader.t(parcel, end);
        return new FavaDiagnosticsEntity(firstValue, text, lastValue);
    }

    @Override
    public final FavaDiagnosticsEntity[] newArray(int size) {
        return new FavaDiagnosticsEntity[size];
    }
}
