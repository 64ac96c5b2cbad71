/*
 * One API call that sends a record's ten string fields to SearchApi.submitRecord. The fields are
 * passed in declaration order, which is also the order of the generated constructor.
 */
package app.core;

import retrofit2.Call;

import lombok.AllArgsConstructor;

/**
 * A record as ApiRepository.submitRecord sends it, its fields in the order given.
 */
@AllArgsConstructor
public class SubmitRecordRequest extends ApiCall<SubmitRecordResponse, SearchApi> {

    private final String titleId;
    private final String category;
    private final String heading;
    private final String parameter1;
    private final String parameter2;
    private final String parameter3;
    private final String record1Label;
    private final String value2Label;
    private final String value1;
    private final String value2;

    @Override
    public Call<SubmitRecordResponse> execute(SearchApi api) {
        // Arguments go in field order; swapping two fields here or in the declarations sends
        // values under the wrong parameters.
        return api.submitRecord(titleId, category, heading, parameter1, parameter2, parameter3, record1Label, value2Label, value1, value2);
    }
}
